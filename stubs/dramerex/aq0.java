// Stand-in for the ads SDK's shrunk internal type aq0: only the members the copied ads bridge code calls.
package dramerex;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds the ads runtime, made on first use. */
public final class aq0 {
    public static final Lazy c = LazyKt.lazy(x80::new);
}
