// Stand-in for the ads SDK's shrunk internal type la2: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;

public class la2 {
    public ListenableFuture a(Integer value) {
        return Futures.immediateFuture(value);
    }

    public Object a(fi value) {
        return value;
    }

    public Object a(sa2 value) {
        return value;
    }

    public static Object a(ka2 value) {
        return value;
    }
}
