// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.StringJoiner;
import java.util.concurrent.Callable;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;

/**
 * An entity: one table row, its attribute values kept by index, posted to the table on commit.
 */
public class EntityImpl {
    public static final int DML_INSERT = 1;
    public static final int DML_UPDATE = 2;
    public static final int DML_DELETE = 3;
    static final int INITIALIZED = -1;
    static final int UNMODIFIED = 0;
    static final int NEW = 1;
    static final int MODIFIED = 2;
    static final int DELETED = 3;

    EntityDefImpl definition;
    DBTransaction transaction;
    Object[] values;
    boolean[] changed;
    int state = INITIALIZED;

    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    /** The first change of a queried entity locks its row. */
    protected void setAttributeInternal(int index, Object value) {
        if (state == UNMODIFIED) {
            lock();
            state = MODIFIED;
        }
        values[index] = value;
        changed[index] = true;
    }

    public Object getAttribute(int index) {
        return invoke(() -> getAttrInvokeAccessor(index, definition.attrs.get(index)));
    }

    public void setAttribute(int index, Object value) {
        invoke(() -> {
            setAttrInvokeAccessor(index, value, definition.attrs.get(index));
            return null;
        });
    }

    /** Runs an attribute accessor, a checked exception from it rethrown unchecked. */
    static Object invoke(Callable<Object> accessor) {
        try {
            return accessor.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /** Makes this entity new in its transaction, to be inserted on commit. */
    protected void create(AttributeList attributeList) {
        state = NEW;
        definition.cache(transaction).entities.add(this);
    }

    public void remove() {
        if (state == UNMODIFIED) {
            lock();
        }
        if (state == NEW) {
            definition.cache(transaction).entities.remove(this);
        } else {
            state = DELETED;
        }
    }

    /** Locks this entity's row until the transaction ends. */
    public void lock() {
        try (PreparedStatement ps = transaction.prepare(definition.select() + definition.keyWhere() + " FOR UPDATE",
                keyValues());
             ResultSet rs = ps.executeQuery()) {
            rs.next();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes this entity to its table: an INSERT of the attributes that hold a value, an UPDATE of
     * the changed attributes, or a DELETE, each by primary key.
     */
    protected void doDML(int operation, TransactionEvent e) {
        List<Object> params = new ArrayList<>();
        StringJoiner columns = new StringJoiner(", ");
        for (AttributeDefImpl attr : definition.attrs) {
            if (operation == DML_INSERT ? values[attr.index] != null
                    : operation == DML_UPDATE && changed[attr.index]) {
                columns.add(operation == DML_INSERT ? attr.column : attr.column + " = ?");
                params.add(values[attr.index]);
            }
        }
        String sql;
        if (operation == DML_INSERT) {
            sql = "INSERT INTO " + definition.table + " (" + columns + ") VALUES ("
                    + String.join(", ", Collections.nCopies(params.size(), "?")) + ")";
        } else {
            sql = (operation == DML_UPDATE ? "UPDATE " + definition.table + " SET " + columns
                    : "DELETE FROM " + definition.table) + definition.keyWhere();
            params.addAll(keyValues());
        }
        try (PreparedStatement ps = transaction.prepare(sql, params)) {
            ps.executeUpdate();
        } catch (SQLException ex) {
            throw new IllegalStateException(ex);
        }
    }

    Key getKey() {
        return new Key(keyValues().toArray());
    }

    private List<Object> keyValues() {
        List<Object> key = new ArrayList<>();
        definition.attrs.stream().filter(attr -> attr.primaryKey).forEach(attr -> key.add(values[attr.index]));
        return key;
    }
}
