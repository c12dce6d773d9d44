// Stand-in for the ads SDK's shrunk internal type iz1: only the members the copied ads bridge code calls.
package dramerex;

import org.json.JSONObject;

public final class iz1 {
    /** Whether two JSON objects hold the same data (both null counts as the same). */
    public static boolean c(JSONObject first, JSONObject second) {
        if (first == null || second == null) {
            return first == second;
        }
        return first.toString().equals(second.toString());
    }
}
