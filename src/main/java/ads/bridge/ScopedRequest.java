/*
 * Final tm subclass that passes its Context, CoroutineScope, SuspendProcessor, Disposable and
 * three further collaborators unchanged, in order, to tm's constructor.
 */
package ads.bridge;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ij2;
import dramerex.tm;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class ScopedRequest extends tm {
    public ScopedRequest(Context context, CoroutineScope coroutineScope, SuspendProcessor suspendProcessor, cg0 cg0Var, Disposable disposable, cn0 cn0Var, ij2 ij2Var) {
        super(context, coroutineScope, suspendProcessor, cg0Var, disposable, cn0Var, ij2Var);
    }
}
