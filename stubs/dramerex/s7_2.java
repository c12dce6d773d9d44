// Stand-in for the ads SDK's shrunk internal type s7_2: only the members the copied ads bridge code calls.
package dramerex;

import java.util.HashMap;
import java.util.Map;

/** An enum read from its wire number. */
public enum s7_2 {
    ;

    /** The constants by their number (their position). */
    public static Map<Integer, s7_2> a() {
        Map<Integer, s7_2> byNumber = new HashMap<>();
        for (s7_2 value : values()) {
            byNumber.put(value.ordinal(), value);
        }
        return byNumber;
    }
}
