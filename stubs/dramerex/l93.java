// Stand-in for the ads SDK's shrunk internal type l93: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;

public class l93 {
    public ListenableFuture a(Boolean value) {
        return Futures.immediateFuture(value);
    }

    public ListenableFuture b(vi0 value) {
        return Futures.immediateFuture(value);
    }

    public Object a(vi0 value) {
        return value;
    }

    public static Object a(Throwable error) {
        return null;
    }

    public static Object a(Object value) {
        return value;
    }

    public static Object a(i93 value) {
        return value;
    }

    public static Object a(j93 value) {
        return value;
    }
}
