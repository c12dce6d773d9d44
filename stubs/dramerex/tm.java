// Stand-in for the ads SDK's shrunk internal type tm: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.Disposable;
import ads.bridge.SuspendProcessor;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public class tm {
    public tm(Context context, CoroutineScope scope, SuspendProcessor processor, cg0 component, Disposable disposable, cn0 service, ij2 format) {
    }
}
