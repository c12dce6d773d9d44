// Stand-in for the ads SDK's shrunk internal type ww2: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import ads.bridge.RequestInput;
import ads.bridge.StageResult;

public final class ww2 {
    public static ListenableFuture a(RequestInput input) {
        return Futures.immediateFuture(input);
    }

    public static Object a(StageResult result, Void input) {
        return result;
    }

    public static Object a(Throwable error) {
        return null;
    }
}
