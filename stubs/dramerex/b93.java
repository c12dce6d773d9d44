// Stand-in for the ads SDK's shrunk protobuf-lite Unsafe helper b93: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.UnsafeAccessor;
import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/** The machine's byte order and the memory accessor; single bytes are written into their aligned int. */
public final class b93 {
    /** True on a big-endian machine. */
    public static final boolean g = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    public static final a93 c = new UnsafeAccessor(unsafe(), 0);

    private static Unsafe unsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads a byte on a big-endian machine. */
    public static byte a(Object target, long offset) {
        return (byte) (c.e(target, ~3L & offset) >>> (int) (((~offset) & 3L) << 3) & 0xff);
    }

    /** Writes a byte on a big-endian machine. */
    public static void a(Object target, long offset, byte value) {
        long aligned = ~3L & offset;
        int shift = ((~((int) offset)) & 3) << 3;
        int word = c.e(target, aligned);
        c.a((word & ~(0xff << shift)) | ((value & 0xff) << shift), aligned, target);
    }

    /** Writes a byte on a little-endian machine. */
    public static void b(Object target, long offset, byte value) {
        long aligned = ~3L & offset;
        int shift = (((int) offset) & 3) << 3;
        int word = c.e(target, aligned);
        c.a((word & ~(0xff << shift)) | ((value & 0xff) << shift), aligned, target);
    }
}
