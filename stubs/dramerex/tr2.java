// Stand-in for the ads SDK's shrunk internal type tr2: only the members the copied ads bridge code calls.
package dramerex;

/** A message type whose default instance the bridge's map entries use. */
public final class tr2 {
    private static final tr2 DEFAULT = new tr2();

    public static tr2 p() {
        return DEFAULT;
    }
}
