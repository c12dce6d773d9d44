// Stand-in for the ads SDK's shrunk internal type v92: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;

public class v92 {
    public ListenableFuture a(k93 value) {
        return Futures.immediateFuture(value);
    }

    public ListenableFuture a(Boolean value) {
        return Futures.immediateFuture(value);
    }

    public ListenableFuture b(Boolean value) {
        return Futures.immediateFuture(value);
    }

    public static Object a(Throwable error) {
        return null;
    }

    public static Object b(Throwable error) {
        return null;
    }
}
