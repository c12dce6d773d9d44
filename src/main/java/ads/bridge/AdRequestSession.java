/*
 * Defines a final session type that adds nothing to xk. Its single constructor passes all sixteen
 * arguments, including the listener, coroutine scope, BaseRequest, a long and an int, straight to
 * the superclass in the same order.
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

public final class AdRequestSession extends xk {
    public AdRequestSession(AdLoadListener placementId, y40 y40, wb3 context, CoroutineScope extras, nv0 config, vg adSize, z43 format, BaseRequest request, ij2 manager, long executor, int store, dramerex.h1_2 gson, ft scheduler, tp2 schedulerSystem, String concurrentExecutors, s42 j5) {
        super(placementId, y40, context, extras, config, adSize, format, request, manager, executor, store, gson, scheduler, schedulerSystem, concurrentExecutors, j5);
    }
}
