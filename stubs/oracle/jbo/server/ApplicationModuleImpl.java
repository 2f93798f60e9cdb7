// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * The application module: one transaction over the database that the JDBC URL names.
 */
public class ApplicationModuleImpl {
    private final DBTransaction transaction;

    public ApplicationModuleImpl(String jdbcUrl) {
        try {
            Connection connection = DriverManager.getConnection(jdbcUrl);
            connection.setAutoCommit(false);
            transaction = new DBTransaction(connection);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    public ViewObjectImpl createViewObject(String name, String definition) {
        return ViewDefImpl.findDefObject(definition).createInstance(transaction);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
