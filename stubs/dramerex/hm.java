// Stand-in for the ads SDK's shrunk internal type hm: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.ConstantsHolder;

/** Reads the SDK's flags from its constants source. */
public class hm {
    /** The flag source that falls back to the given value (the stand-in has no server flags). */
    public static final Object o = ConstantsHolder.DEFAULT_VALUE;

    public final ConstantsHolder a;

    public hm(ConstantsHolder constants) {
        this.a = constants;
    }

    /** The flag's value: no served flags reach the stand-in, so it is the default. */
    public Object a(String name, Object defaultValue, Object source) {
        return defaultValue;
    }
}
