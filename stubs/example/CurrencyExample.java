// The example that stands in for the host's start: it does what the ADF runtime and controller do
// at login, then uses each part of the currency model once and prints what comes back.
package example;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;
import oracle.binding.BindingContainer;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.DBTransaction;

import solleza.model.entities.SolleZaEOImpl;
import solleza.model.view.SolleZaVORowImpl;

public class CurrencyExample {
    private static final String[] NAMES = { "CldId", "CurrSlocId", "CurrId", "CurrDesc", "CurrActv",
            "UsrIdCreate", "UsrIdCreateDt", "UsrIdMod", "UsrIdModDt" };

    public static void main(String[] args) throws SQLException {
        Map<String, Object> pageFlowScope = ADFContext.getCurrent().getPageFlowScope();
        pageFlowScope.put("GLBL_APP_USR", "7");
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", "2");
        BindingContainer bindings = new BindingContainer() {
            public String toString() {
                return "the bindings of the currency page";
            }
        };
        BindingContext.getCurrent().setCurrentBindingsEntry(bindings);

        ApplicationModuleImpl am = new ApplicationModuleImpl(
                "jdbc:h2:mem:currency;INIT=RUNSCRIPT FROM 'classpath:solleza/model/schema.sql'");
        DBTransaction transaction = am.getDBTransaction();
        try (Connection db = DriverManager.getConnection("jdbc:h2:mem:currency")) {
            execute(db, "INSERT INTO APP_USR VALUES (?, ?)", 7, "Ana");
            execute(db, "INSERT INTO GLBL_CURR VALUES (?, ?), (?, ?)", 1, "Euro", 2, "US Dollar");
        }
        RowSet currencies = am.createViewObject("SolleZaVO1", "solleza.model.view.SolleZaVO");

        System.out.println("1. Create currencies:");
        for (Object[] currency : new Object[][] { { 1, "Euro" }, { 2, "US Dollar" } }) {
            Row row = currencies.createRow();
            row.setAttribute("CurrId", currency[0]);
            row.setAttribute("CurrDesc", currency[1]);
            row.setAttribute("CurrActv", "Y");
            currencies.insertRow(row);
        }
        transaction.commit();
        print(currencies);

        System.out.println("2. Edit currency 2:");
        currencies.getAllRowsInRange()[1].setAttribute("CurrDesc", "United States Dollar");
        transaction.commit();
        print(currencies);

        System.out.println("3. Delete currency 1:");
        currencies.getAllRowsInRange()[0].remove();
        transaction.commit();
        currencies.executeQuery();
        System.out.println("   rows left: " + currencies.getAllRowsInRange().length);

        System.out.println("4. List currencies:");
        print(currencies);
        SolleZaVORowImpl row = (SolleZaVORowImpl) currencies.getAllRowsInRange()[0];
        System.out.println("   typed: " + row.getCurrId() + " " + row.getCurrDesc() + ", modified by "
                + row.getUsrIdMod() + " on " + row.getUsrIdModDt() + "; entity: " + row.getSolleZaEO().getCurrDesc());

        SolleZaEOImpl found = (SolleZaEOImpl) SolleZaEOImpl.getDefinitionObject()
                .findByPrimaryKey(transaction, SolleZaEOImpl.createPrimaryKey("C1", 2, 2));
        System.out.println("5. Found by key C1/2/2: " + found.getCurrDesc() + ", created by " + found.getUsrIdCreate());

        System.out.print("6. Pick lists: users");
        for (Row user : row.getUserLOV1().getAllRowsInRange()) {
            System.out.print(" " + user.getAttribute("UsrId") + "=" + user.getAttribute("UsrName"));
        }
        System.out.print("; currencies");
        for (Row choice : row.getLovCurrNewVO1().getAllRowsInRange()) {
            System.out.print(" " + choice.getAttribute("CurrId") + "=" + choice.getAttribute("CurrDesc"));
        }
        System.out.println();

        System.out.println("7. Bindings: " + found.getBindings());
        System.out.println("8. Bundle: null -> " + ResourceBundle.getBundle("solleza.model.bundle").getString("null"));
    }

    private static void execute(Connection db, String sql, Object... values) throws SQLException {
        try (PreparedStatement ps = db.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    private static void print(RowSet currencies) {
        currencies.executeQuery();
        for (Row currency : currencies.getAllRowsInRange()) {
            StringBuilder line = new StringBuilder("  ");
            for (String name : NAMES) {
                line.append(' ').append(name).append('=').append(currency.getAttribute(name));
            }
            System.out.println(line);
        }
    }
}
