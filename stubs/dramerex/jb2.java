// Stand-in for the ads SDK's shrunk internal type jb2 (a growable list): only the members the copied ads bridge code calls.
package dramerex;

public class jb2 extends j_2 {
    public jb2(boolean mutable) {
        super(mutable);
    }

    /** Makes room for the given number of elements. */
    public void b(int capacity) {
        ensureCapacity(capacity);
    }
}
