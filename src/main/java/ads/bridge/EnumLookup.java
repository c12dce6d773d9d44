/*
 * Maps an int to its s7_2 value through s7_2.a(), throwing a checked Exception naming the int when
 * none matches.
 */
package ads.bridge;

import dramerex.s7_2;

public final class EnumLookup {
    public static s7_2 fromValue(int i) throws Exception {
        s7_2 value = (s7_2) s7_2.a().get(i);
        if (value != null) {
            return value;
        }
        throw new Exception("Invalid for value enum " + EnumLookup.class.getName() + ": " + i);
    }
}
