// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.adf.model;

import oracle.binding.BindingContainer;

/**
 * Holds the bindings of the page being served.
 */
public class BindingContext {
    private static final BindingContext current = new BindingContext();
    private BindingContainer currentBindings;

    public static BindingContext getCurrent() {
        return current;
    }

    public BindingContainer getCurrentBindingsEntry() {
        return currentBindings;
    }

    public void setCurrentBindingsEntry(BindingContainer bindings) {
        currentBindings = bindings;
    }
}
