package solleza.model.view;

import oracle.jbo.server.ViewObjectImpl;

/**
 * Adds nothing to ViewObjectImpl beyond a public no-argument constructor.
 */
public class SolleZaVOImpl extends ViewObjectImpl {
    /**
     * This is the default constructor.
     */
    public SolleZaVOImpl() {
    }
}
