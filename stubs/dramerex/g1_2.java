// Stand-in for the ads SDK's shrunk internal type g1_2: only the members the copied ads bridge code calls.
package dramerex;

import java.util.HashMap;
import java.util.Map;

/** An enum read from its wire number. */
public enum g1_2 {
    FORMAT_DEFAULT,
    THIRD_PARTY_SDK_CALLBACK;

    /** The constants by their number (their position). */
    public static Map<Integer, g1_2> a() {
        Map<Integer, g1_2> byNumber = new HashMap<>();
        for (g1_2 value : values()) {
            byNumber.put(value.ordinal(), value);
        }
        return byNumber;
    }
}
