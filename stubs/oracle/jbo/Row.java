// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo;

/**
 * A row of a view object, its attributes read and written by name.
 */
public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);

    void remove();
}
