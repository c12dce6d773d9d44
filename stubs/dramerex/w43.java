// Stand-in for the ads SDK's shrunk internal type w43: only the members the copied ads bridge code calls.
package dramerex;

/** A thread's timer: its parent, its start time and its label. */
public final class w43 {
    public final Object a;
    public final long b;
    public final Object c;

    public w43(Object parent, long startMillis, Object label) {
        this.a = parent;
        this.b = startMillis;
        this.c = label;
    }
}
