// Stand-in for the ads SDK's shrunk internal type if1: only the members the copied ads bridge code calls.
package dramerex;

public class if1 {
    public void c() {
    }

    public void b() {
    }
}
