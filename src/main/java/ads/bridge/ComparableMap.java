/*
 * Sends every put through iy2's a, casting the key to Comparable.
 */
package ads.bridge;

import dramerex.iy2;

public final class ComparableMap extends iy2 {
    @Override
    public final Object put(Object obj, Object value) {
        return a((Comparable) obj, value);
    }
}
