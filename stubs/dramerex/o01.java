// Stand-in for the ads SDK's shrunk internal type o01: only the members the copied ads bridge code calls.
package dramerex;

import java.util.List;

public final class o01 {
    public static Object a(List values) {
        return values;
    }
}
