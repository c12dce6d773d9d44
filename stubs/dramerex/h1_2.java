// Stand-in for the ads SDK's shrunk internal type h1_2 (a parsed ad response): only the members the copied ads bridge code calls.
package dramerex;

import java.util.Collections;
import java.util.Set;

/** The response's fields, in the order the parser passes them. */
public class h1_2 {
    /** Adapter names whose class name the response's data may replace; the stand-in knows none. */
    public static final Set<String> B0 = Collections.emptySet();

    public final Object[] fields;

    public h1_2(Object... fields) {
        this.fields = fields;
    }
}
