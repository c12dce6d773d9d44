// Stand-in for the ads SDK's shrunk internal type pu2: only the members the copied ads bridge code calls.
package dramerex;

public class pu2 {
    public Object d() {
        return null;
    }

    public Object a() {
        return null;
    }
}
