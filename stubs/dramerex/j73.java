// Stand-in for the ads SDK's shrunk internal type j73: only the members the copied ads bridge code reads.
package dramerex;

/** A shared component. */
public final class j73 {
    public static final j73 a = new j73();
}
