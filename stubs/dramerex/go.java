// Stand-in for the ads SDK's shrunk internal type go: only the members the copied ads bridge code reads.
package dramerex;

/** A shared component. */
public final class go {
    public static final go a = new go();
}
