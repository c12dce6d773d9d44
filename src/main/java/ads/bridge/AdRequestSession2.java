/*
 * Concrete subclass of xk with no behavior of its own; its constructor passes all sixteen
 * arguments, including the load listener, coroutine scope, base request, format, ad info, name and
 * ad size, to the superclass in the same order.
 */
package ads.bridge;

import dramerex.ft;
import dramerex.ij2;
import dramerex.nv0;
import dramerex.s42;
import dramerex.tp2;
import dramerex.vg;
import dramerex.wb3;
import dramerex.xk;
import dramerex.y40;
import dramerex.z43;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import kotlinx.coroutines.CoroutineScope;

public final class AdRequestSession2 extends xk {
    public AdRequestSession2(AdLoadListener adLoadListener, y40 y, wb3 wb, CoroutineScope scope, nv0 nv, vg vg, z43 z, BaseRequest request, ij2 format, long l, int i, dramerex.h1_2 adInfo, ft ft, tp2 tp, String name, s42 adSize) {
        super(adLoadListener, y, wb, scope, nv, vg, z, request, format, l, i, adInfo, ft, tp, name, adSize);
    }
}
