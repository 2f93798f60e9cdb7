// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.List;

/**
 * The entities of one definition that a transaction holds: new, queried, changed or removed.
 */
public class EntityCache {
    final List<EntityImpl> entities = new ArrayList<>();
}
