// Stand-in for the ads SDK's shrunk protobuf-lite memory accessor a93: only the members the copied ads bridge code calls or overrides.
package dramerex;

import sun.misc.Unsafe;

/** Reads and writes an object's fields at raw offsets through Unsafe. */
public abstract class a93 {
    public final Unsafe a;

    public a93(Unsafe unsafe) {
        this.a = unsafe;
    }

    public abstract void a(Object target, long offset, double value);

    public abstract void a(Object target, long offset, float value);

    public abstract void a(Object target, long offset, byte value);

    public abstract void a(Object target, long offset, boolean value);

    public abstract byte b(Object target, long offset);

    public abstract double c(Object target, long offset);

    public abstract float d(Object target, long offset);

    public abstract boolean a(Object target, long offset);

    /** Writes a long. */
    public final void a(Object target, long offset, long value) {
        a.putLong(target, offset, value);
    }

    /** Writes an int; the value comes first. */
    public final void a(int value, long offset, Object target) {
        a.putInt(target, offset, value);
    }

    /** Reads an int. */
    public final int e(Object target, long offset) {
        return a.getInt(target, offset);
    }

    /** Reads a long. */
    public final long f(Object target, long offset) {
        return a.getLong(target, offset);
    }
}
