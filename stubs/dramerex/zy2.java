// Stand-in for the ads SDK's shrunk internal type zy2: only the members the copied ads bridge code calls.
package dramerex;

/** A flags value. */
public class zy2 {
    public int a;
}
