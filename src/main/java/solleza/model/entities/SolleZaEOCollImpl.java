/*
 * Entity cache subclass that adds no members to the inherited EntityCache behavior.
 */
package solleza.model.entities;

import oracle.jbo.server.EntityCache;

public class SolleZaEOCollImpl extends EntityCache {
}
