// Stand-in for the ads SDK's shrunk protobuf-lite int list g51: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.ExtensionSetMarker;

/** A repeated int field: c numbers are held. */
public class g51 extends j_2 implements ExtensionSetMarker {
    public int c;

    public g51(boolean mutable) {
        super(mutable);
    }

    /** A mutable copy with room for the given number of ints. */
    public g51 a(int capacity) {
        g51 copy = new g51(true);
        copy.ensureCapacity(capacity);
        copy.addAll(this);
        copy.c = c;
        return copy;
    }

    /** Appends a number. */
    public void b(int number) {
        add(number);
        c++;
    }
}
