// Stand-in for the ads SDK's shrunk internal type x43: only the members the copied ads bridge code calls.
package dramerex;

import java.util.WeakHashMap;

/** The per-thread timers, by thread. */
public final class x43 {
    public static final WeakHashMap a = new WeakHashMap();
}
