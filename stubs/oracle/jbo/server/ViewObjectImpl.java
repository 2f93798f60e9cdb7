// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Row;
import oracle.jbo.RowSet;

/**
 * A view object: the rows of its definition's query, each over an entity of the transaction or
 * holding its own values.
 */
public class ViewObjectImpl implements RowSet {
    ViewDefImpl definition;
    DBTransaction transaction;
    final List<Row> rows = new ArrayList<>();

    public void executeQuery() {
        rows.clear();
        EntityDefImpl entity = definition.entity;
        try (PreparedStatement ps = transaction.prepare(entity == null ? definition.query : entity.select(),
                List.of());
             ResultSet rs = ps.executeQuery()) {
            while (rs.next()) {
                ViewRowImpl row = definition.newRow(this);
                if (entity == null) {
                    for (AttributeDefImpl attr : definition.attrs) {
                        row.values[attr.index] = attr.read(rs);
                    }
                } else {
                    row.entity = entity.load(transaction, rs);
                }
                if (row.entity == null || row.entity.state != EntityImpl.DELETED) {
                    rows.add(row);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public Row[] getAllRowsInRange() {
        return rows.toArray(new Row[0]);
    }

    /** A new row over a new entity, which the entity's create() sets up. */
    public Row createRow() {
        ViewRowImpl row = definition.newRow(this);
        row.entity = definition.entity.createInstance(transaction, null);
        return row;
    }

    public void insertRow(Row row) {
        rows.add(row);
    }
}
