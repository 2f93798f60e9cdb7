// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo;

/**
 * The rows of a query.
 */
public interface RowSet {
    void executeQuery();

    Row[] getAllRowsInRange();

    Row createRow();

    void insertRow(Row row);
}
