// Stand-in for the ads SDK's shrunk internal type nd1: only the members the copied ads bridge code calls.
package dramerex;

import java.util.Map;

/** Holds the map that a bridge wrapper is built around. */
public class nd1 {
    public final Map a;

    public nd1(Map map) {
        this.a = map;
    }
}
