// Stand-in for the ads SDK's shrunk internal type qs2: only the members the copied ads bridge code calls.
package dramerex;

public final class qs2 {
    public static Object a(Throwable error) {
        return null;
    }
}
