/*
 * Checks the currency view and entity model against a fresh in-memory H2 database for each test.
 * The application module opens the database and loads schema.sql, and a second plain JDBC
 * connection to the same URL seeds rows and reads back what each commit wrote. The login step
 * fills the page flow scope with user 7, cloud C1 and location 2, and the tests expect those
 * values in new rows as CldId, CurrSlocId and UsrIdCreate. Each test creates, edits, removes or
 * queries rows through the view, commits through the module's transaction, then checks APP_CURR
 * directly.
 */
package solleza.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.time.LocalDate;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.EntityDefImpl;
import oracle.jbo.server.ViewObjectImpl;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import solleza.model.entities.SolleZaEOImpl;
import solleza.model.view.SolleZaVORowImpl;

class CurrencyModelTest {
    /**
     * NAMES and STORED are parallel: STORED[i] is the value expected back from attribute NAMES[i].
     * STORED is also bound in this order as the nine INSERT parameters, so both arrays must follow
     * the APP_CURR column order.
     */
    private static final String[] NAMES = { "CldId", "CurrSlocId", "CurrId", "CurrDesc", "CurrActv",
            "UsrIdCreate", "UsrIdCreateDt", "UsrIdMod", "UsrIdModDt" };
    /**
     * The key values C1, 2 and 5 are the ones findByPrimaryKeyLooksInTheCacheThenTheTable reads
     * back from the table.
     */
    private static final Object[] STORED = { "C1", 2, 5, "Euro", "Y", 3,
            java.sql.Timestamp.valueOf("2026-01-02 03:04:05"), 4, java.sql.Date.valueOf("2026-02-03") };
    /**
     * Pre-incremented, so the first test gets currencies1, the next currencies2, and so on.
     * close() shuts only db, and an H2 in-memory database lives while any connection stays open,
     * so reusing a name would let a test see rows left by an earlier one.
     */
    private static int databases;
    /**
     * One map shared by every test, because ADFContext.getCurrent() returns a single instance.
     * login() puts all three keys again before each test, which undoes the non-numeric user set by
     * createWithNonNumericUserThrowsAndInsertsNothing.
     */
    private final Map<String, Object> pageFlowScope = ADFContext.getCurrent().getPageFlowScope();
    private Connection db;
    private ApplicationModuleImpl am;
    private ViewObjectImpl currencies;

    @BeforeEach
    void login() throws SQLException {
        // For example, jdbc:h2:mem:currencies1 on the first test.
        String url = "jdbc:h2:mem:currencies" + ++databases;
        // Must run before the plain connection is opened below. The INIT script runs when this
        // connection creates the database, and the plain connection carries no INIT.
        am = new ApplicationModuleImpl(url + ";INIT=RUNSCRIPT FROM 'classpath:solleza/model/schema.sql'");
        // Limits any wait for a row lock held by the module's uncommitted work to 200 ms, so a
        // blocked write fails quickly instead of hanging the test.
        db = DriverManager.getConnection(url + ";LOCK_TIMEOUT=200");
        currencies = am.createViewObject("SolleZaVO1", "solleza.model.view.SolleZaVO");
        // Stored as strings: "7" must come out as the number 7 in USR_ID_CREATE, and a non-numeric
        // value makes createRow throw NumberFormatException.
        pageFlowScope.put("GLBL_APP_USR", "7");
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", "2");
    }

    @AfterEach
    void close() throws SQLException {
        db.close();
    }

    /**
     * Binds the values as parameters 1 to n. A new JDBC connection auto-commits, so seeded rows
     * are visible to the module's transaction at once.
     */
    private void execute(String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    private void insertStoredCurrency() throws SQLException {
        execute("INSERT INTO APP_CURR VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", STORED);
    }

    /**
     * Leaves the cursor on the first row and fails the test if the query returns none.
     */
    private ResultSet query(String sql) throws SQLException {
        ResultSet rs = db.createStatement().executeQuery(sql);
        assertTrue(rs.next());
        return rs;
    }

    @Test
    void createStampsThePageFlowScopeAndCommitInserts() throws SQLException {
        // Only CurrId and CurrDesc are set by hand; the cloud, location and creating user must
        // come from the page flow scope.
        Row row = currencies.createRow();
        row.setAttribute("CurrId", 9);
        row.setAttribute("CurrDesc", "Yen");
        currencies.insertRow(row);
        am.getDBTransaction().commit();

        ResultSet rs = query("SELECT CLD_ID, CURR_SLOC_ID, CURR_ID, CURR_DESC, USR_ID_CREATE, USR_ID_CREATE_DT,"
                + " USR_ID_MOD FROM APP_CURR");
        assertEquals("C1", rs.getString(1));
        assertEquals(2, rs.getInt(2));
        assertEquals(9, rs.getInt(3));
        assertEquals("Yen", rs.getString(4));
        assertEquals(7, rs.getInt(5));
        assertNotNull(rs.getTimestamp(6));
        // A new row has no modifying user, so USR_ID_MOD stays null after the insert.
        assertNull(rs.getObject(7));
        currencies.executeQuery();
        // Reading the row back through the view must give the same creation timestamp that the
        // insert stored.
        assertEquals(rs.getTimestamp(6), currencies.getAllRowsInRange()[0].getAttribute("UsrIdCreateDt"));
    }

    @Test
    void createWithNonNumericUserThrowsAndInsertsNothing() throws SQLException {
        pageFlowScope.put("GLBL_APP_USR", "admin");
        // The commit that follows must find nothing to insert, so the table stays empty.
        assertThrows(NumberFormatException.class, currencies::createRow);
        am.getDBTransaction().commit();
        assertEquals(0, query("SELECT COUNT(*) FROM APP_CURR").getInt(1));
    }

    @Test
    void editStampsTheModifyingUserAndTodayWithoutLockingTheRow() throws SQLException {
        insertStoredCurrency();
        currencies.executeQuery();
        currencies.getAllRowsInRange()[0].setAttribute("CurrDesc", "Euro zone");
        // lock() is skipped, so another session may still write the row before the commit.
        execute("UPDATE APP_CURR SET CURR_ACTV = ?", "N");
        // CURR_ACTV = 'N' from the other connection survives in the asserts below, so the commit
        // writes only CurrDesc and the stamp columns.
        am.getDBTransaction().commit();

        ResultSet rs = query("SELECT CURR_DESC, CURR_ACTV, USR_ID_CREATE, USR_ID_MOD, USR_ID_MOD_DT FROM APP_CURR");
        assertEquals("Euro zone", rs.getString(1));
        assertEquals("N", rs.getString(2));
        // The creating user stays the stored 3; only the modifier columns take the logged-in user
        // 7 and today's date.
        assertEquals(3, rs.getInt(3));
        assertEquals(7, rs.getInt(4));
        assertEquals(LocalDate.now(), rs.getDate(5).toLocalDate());
    }

    @Test
    void removeThenCommitDeletesTheRow() throws SQLException {
        insertStoredCurrency();
        currencies.executeQuery();
        // A queried row that is removed is deleted from the table only when the transaction
        // commits.
        currencies.getAllRowsInRange()[0].remove();
        am.getDBTransaction().commit();
        assertEquals(0, query("SELECT COUNT(*) FROM APP_CURR").getInt(1));
    }

    @Test
    void queryGivesRowsWithAllNineAttributesByNameAndGetter() throws SQLException {
        insertStoredCurrency();
        currencies.executeQuery();
        Row[] rows = currencies.getAllRowsInRange();
        assertEquals(1, rows.length);
        // The view's rows are SolleZaVORowImpl, so the typed getters can be checked against
        // getAttribute.
        SolleZaVORowImpl row = (SolleZaVORowImpl) rows[0];
        Object[] typed = { row.getCldId(), row.getCurrSlocId(), row.getCurrId(), row.getCurrDesc(),
                row.getCurrActv(), row.getUsrIdCreate(), row.getUsrIdCreateDt(), row.getUsrIdMod(),
                row.getUsrIdModDt() };
        for (int i = 0; i < NAMES.length; i++) {
            // The third argument names the attribute in a failure message.
            assertEquals(STORED[i], row.getAttribute(NAMES[i]), NAMES[i]);
            assertEquals(STORED[i], typed[i], NAMES[i]);
        }
        assertEquals("Euro", row.getSolleZaEO().getCurrDesc());
    }

    @Test
    void findByPrimaryKeyLooksInTheCacheThenTheTable() throws SQLException {
        insertStoredCurrency();
        EntityDefImpl definition = SolleZaEOImpl.getDefinitionObject();
        // The key is cloud, location and currency id, in that order. Nothing is cached yet, so
        // this row comes from the table.
        SolleZaEOImpl stored = (SolleZaEOImpl) definition.findByPrimaryKey(am.getDBTransaction(),
                SolleZaEOImpl.createPrimaryKey("C1", 2, 5));
        assertEquals("Euro", stored.getCurrDesc());
        assertEquals(4, stored.getUsrIdMod());

        SolleZaVORowImpl row = (SolleZaVORowImpl) currencies.createRow();
        row.setCurrId(6);
        // The unsaved row gets C1 and 2 from the page flow scope and 6 by hand. Its entity is
        // found in the transaction's cache, and the same instance comes back.
        assertSame(row.getSolleZaEO(), definition.findByPrimaryKey(am.getDBTransaction(),
                SolleZaEOImpl.createPrimaryKey("C1", 2, 6)));
        // Key C1/2/7 is neither cached nor in the table, so the lookup gives null.
        assertNull(definition.findByPrimaryKey(am.getDBTransaction(), SolleZaEOImpl.createPrimaryKey("C1", 2, 7)));
    }

    @Test
    void pickListsListUsersAndCurrencies() throws SQLException {
        execute("INSERT INTO APP_USR VALUES (?, ?)", 7, "Ana");
        // Two currencies are seeded so the order can be checked: USD, inserted second, is expected
        // at index 1.
        execute("INSERT INTO GLBL_CURR VALUES (?, ?), (?, ?)", 1, "EUR", 2, "USD");
        SolleZaVORowImpl row = (SolleZaVORowImpl) currencies.createRow();

        Row[] users = row.getUserLOV1().getAllRowsInRange();
        assertEquals(1, users.length);
        assertEquals(7, users[0].getAttribute("UsrId"));
        assertEquals("Ana", users[0].getAttribute("UsrName"));
        Row[] choices = row.getLovCurrNewVO1().getAllRowsInRange();
        assertEquals(2, choices.length);
        assertEquals("USD", choices[1].getAttribute("CurrDesc"));
    }

    @Test
    void getBindingsReturnsTheCurrentBindingContainer() {
        BindingContainer bindings = new BindingContainer() {
        };
        BindingContext.getCurrent().setCurrentBindingsEntry(bindings);
        // Compared by identity: the entity must hand back the very container set on the shared
        // BindingContext.
        assertSame(bindings, ((SolleZaVORowImpl) currencies.createRow()).getSolleZaEO().getBindings());
    }

    @Test
    void bundleMapsNullToNull() {
        // The key "null" maps to the four-letter string "null", not to a Java null.
        assertEquals("null", ResourceBundle.getBundle("solleza.model.bundle").getString("null"));
    }
}
