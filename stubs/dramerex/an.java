// Stand-in for the ads SDK's shrunk internal type an: only the members the copied ads bridge code calls.
package dramerex;

/** A message type whose default instance the bridge's map entries use. */
public final class an {
    private static final an DEFAULT = new an();

    public static an o() {
        return DEFAULT;
    }
}
