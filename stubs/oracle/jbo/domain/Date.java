// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.domain;

/**
 * A date column's value.
 */
public class Date extends java.sql.Date {
    public Date(java.sql.Date value) {
        super(value.getTime());
    }

    public static Date getCurrentDate() {
        return new Date(java.sql.Date.valueOf(java.time.LocalDate.now()));
    }
}
