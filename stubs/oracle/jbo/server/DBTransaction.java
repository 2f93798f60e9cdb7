// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A database connection and the entity caches of its pending work.
 */
public class DBTransaction {
    final Map<EntityDefImpl, EntityCache> caches = new LinkedHashMap<>();
    private final Connection connection;

    DBTransaction(Connection connection) {
        this.connection = connection;
    }

    /** A statement with each value given as a ? parameter. */
    PreparedStatement prepare(String sql, List<Object> params) throws SQLException {
        PreparedStatement ps = connection.prepareStatement(sql);
        for (int i = 0; i < params.size(); i++) {
            ps.setObject(i + 1, params.get(i));
        }
        return ps;
    }

    /** Posts each new, changed or removed entity through its doDML, then commits. */
    public void commit() {
        TransactionEvent event = new TransactionEvent();
        try {
            for (EntityCache cache : caches.values()) {
                for (EntityImpl entity : cache.entities) {
                    if (entity.state == EntityImpl.NEW) {
                        entity.doDML(EntityImpl.DML_INSERT, event);
                    } else if (entity.state == EntityImpl.MODIFIED) {
                        entity.doDML(EntityImpl.DML_UPDATE, event);
                    } else if (entity.state == EntityImpl.DELETED) {
                        entity.doDML(EntityImpl.DML_DELETE, event);
                    }
                }
            }
            connection.commit();
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
        for (EntityCache cache : caches.values()) {
            cache.entities.removeIf(entity -> entity.state == EntityImpl.DELETED);
            for (EntityImpl entity : cache.entities) {
                entity.state = EntityImpl.UNMODIFIED;
                Arrays.fill(entity.changed, false);
            }
        }
    }
}
