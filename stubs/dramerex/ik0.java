// Stand-in for the ads SDK's shrunk internal type ik0: only the members the copied ads bridge code calls.
package dramerex;

/** A shared component. */
public final class ik0 {
    public static final ik0 a = new ik0();
}
