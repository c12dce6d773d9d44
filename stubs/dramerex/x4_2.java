// Stand-in for the ads SDK's shrunk internal type x4_2 (an OMID ad session): only the members the copied ads bridge code calls.
package dramerex;

public class x4_2 {
    public final z4_2 d;
    public final String g;

    public x4_2(String id, z4_2 publisher) {
        this.g = id;
        this.d = publisher;
    }
}
