// Stand-in for the ADF runtime: only the members that this model, its start and its tests call.
package oracle.jbo;

import java.util.Arrays;

/**
 * The primary key values of a row, in key order.
 */
public class Key {
    private final Object[] values;

    public Key(Object[] values) {
        this.values = values;
    }

    public Object[] getKeyValues() {
        return values;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && Arrays.equals(values, ((Key) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
