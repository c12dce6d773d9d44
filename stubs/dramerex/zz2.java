// Stand-in for the ads SDK's shrunk internal type zz2: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import java.util.List;

public class zz2 {
    public ListenableFuture a(sa2 key, Void input) {
        return Futures.immediateFuture(null);
    }

    public ListenableFuture a(sa2 key, List input) {
        return Futures.immediateFuture(input);
    }
}
