// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

/**
 * The commit during which an entity is posted.
 */
public class TransactionEvent {
}
