// Stand-in for the ads SDK's shrunk internal type n83: only the members the copied ads bridge code calls.
package dramerex;

import java.util.LinkedHashMap;
import java.util.Map;

/** The fields of a message that its schema doesn't know, by tag. */
public final class n83 {
    public static final n83 f = new n83();
    public final Map<Integer, Object> d = new LinkedHashMap<>();
    public boolean e = true;

    public static n83 b() {
        return new n83();
    }

    public void a(int tag, Object value) {
        d.put(tag, value);
    }
}
