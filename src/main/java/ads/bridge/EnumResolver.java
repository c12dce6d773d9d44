/*
 * Maps an int to its d1_2 value through d1_2.a(), throwing a checked Exception naming the int when
 * none matches.
 */
package ads.bridge;

import dramerex.d1_2;

public final class EnumResolver {
    public static d1_2 fromValue(int i) throws Exception {
        d1_2 value = (d1_2) d1_2.a().get(i);
        if (value != null) {
            return value;
        }
        throw new Exception("Invalid value for enum " + EnumResolver.class.getName() + ": " + i);
    }
}
