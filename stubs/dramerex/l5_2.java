// Stand-in for the ads SDK's shrunk internal type l5_2: only the members the copied ads bridge code calls.
package dramerex;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.Futures;
import android.content.Context;

public class l5_2 {
    public ListenableFuture a(Context context, Void input) {
        return Futures.immediateFuture(null);
    }
}
