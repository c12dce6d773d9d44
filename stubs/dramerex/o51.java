// Stand-in for the ads SDK's shrunk internal type o51: only the members the copied ads bridge code calls.
package dramerex;

public final class o51 {
    /** Throws NullPointerException for a null value. */
    public static void a(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
