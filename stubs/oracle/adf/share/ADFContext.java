// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.adf.share;

import java.util.HashMap;
import java.util.Map;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.StandardELContext;

/**
 * Evaluates #{pageFlowScope.X} against the map that the controller fills at login.
 */
public class ADFContext {
    private static final ADFContext current = new ADFContext();
    private final Map<String, Object> pageFlowScope = new HashMap<>();
    private final ExpressionFactory expressionFactory = ExpressionFactory.newInstance();
    private final StandardELContext elContext = new StandardELContext(expressionFactory);

    private ADFContext() {
        elContext.getVariableMapper().setVariable("pageFlowScope",
                expressionFactory.createValueExpression(pageFlowScope, Map.class));
    }

    public static ADFContext getCurrent() {
        return current;
    }

    public Map<String, Object> getPageFlowScope() {
        return pageFlowScope;
    }

    public ELContext getELContext() {
        return elContext;
    }

    public ExpressionFactory getExpressionFactory() {
        return expressionFactory;
    }
}
