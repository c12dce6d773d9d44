// Stand-in for the ads SDK's shrunk internal type m53: only the members the copied ads bridge code calls.
package dramerex;

/** Reports signal results; the SDK sends them to its metrics, the stand-in keeps the last one. */
public final class m53 {
    public static volatile jq0 last;

    public static void a(jq0 result, boolean cached) {
        last = result;
    }
}
