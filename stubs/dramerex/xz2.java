// Stand-in for the ads SDK's shrunk internal type xz2: only the members the copied ads bridge code calls.
package dramerex;

public class xz2 {
    public Object e() {
        return null;
    }

    public Object d() {
        return null;
    }
}
