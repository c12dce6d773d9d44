/*
 * Maps an int to its g1_2 constant through the map from g1_2.a(), and throws a checked Exception
 * when no entry exists.
 */
package ads.bridge;

public final class EnumLookup2 {
    public static dramerex.g1_2 fromValue(int n) throws Exception {
        dramerex.g1_2 value;
        dramerex.g1_2 result = value = (dramerex.g1_2)dramerex.g1_2.a().get(n);
        if (value != null) {
            return result;
        }
        throw new Exception("Invalid for value enum " + EnumLookup2.class.getName() + ": " + n);
    }
}
