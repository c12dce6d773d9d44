// Stand-in for the ads SDK's shrunk internal type m73: only the members the copied ads bridge code reads.
package dramerex;

/** A shared component. */
public final class m73 {
    public static final m73 a = new m73();
}
