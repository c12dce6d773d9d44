// Stand-in for the ads SDK's shrunk internal type f7_2: only the members the copied ads bridge code calls.
package dramerex;

/** A message type whose default instance the bridge's map entries use. */
public final class f7_2 {
    private static final f7_2 DEFAULT = new f7_2();

    public static f7_2 p() {
        return DEFAULT;
    }
}
