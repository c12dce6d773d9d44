// Stand-in for the ads SDK's shrunk internal type xk: only the members the copied ads bridge code calls.
package dramerex;

import ads.bridge.AdLoadListener;
import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import kotlinx.coroutines.CoroutineScope;

public class xk {
    public xk(AdLoadListener listener, y40 events, wb3 context, CoroutineScope scope, nv0 config, vg size, z43 adContext,
            BaseRequest request, ij2 format, long timeout, int count, h1_2 info, ft clock, tp2 handler, String name, s42 adSize) {
    }
}
