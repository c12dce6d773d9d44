// Stand-in for the ads SDK's shrunk internal type dm1: only the members the copied ads bridge code calls.
package dramerex;

/** The kinds of ad a response holds. */
public enum dm1 {
    BANNER,
    NATIVE
}
