// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.domain;

/**
 * A timestamp column's value.
 */
public class Timestamp extends java.sql.Timestamp {
    public Timestamp(java.sql.Timestamp value) {
        super(value.getTime());
        setNanos(value.getNanos());
    }
}
