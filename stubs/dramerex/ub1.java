// Stand-in for the ads SDK's shrunk internal type ub1: only the members the copied ads bridge code calls.
package dramerex;

/** A field whose wire type is undefined. */
public class ub1 extends vb1 {
    public ub1() {
        super("Protocol message tag had invalid wire type.");
    }
}
