// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.binding;

/**
 * The bindings of a page, as the controller hands them in.
 */
public interface BindingContainer {
}
