// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo;

/**
 * Initial attribute values handed to a new entity.
 */
public interface AttributeList {
}
