// Stand-in for the ads SDK's shrunk internal type iy2: only the members the copied ads bridge code calls.
package dramerex;

import java.util.TreeMap;

/** A map sorted by its comparable keys. */
public class iy2 extends TreeMap {
    public Object a(Comparable key, Object value) {
        return super.put(key, value);
    }
}
