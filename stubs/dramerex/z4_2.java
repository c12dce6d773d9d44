// Stand-in for the ads SDK's shrunk internal type z4_2: only the members the copied ads bridge code calls.
package dramerex;

public class z4_2 {
    public final String a;

    public z4_2(String name) {
        this.a = name;
    }
}
