/*
 * A final subclass of tm that adds nothing; its constructor passes context, coroutine scope,
 * processor, component, disposable, service and ad format to tm in the same order.
 */
package ads.bridge;

import dramerex.cg0;
import dramerex.cn0;
import dramerex.ij2;
import dramerex.tm;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

public final class SessionLoader extends tm {
    public SessionLoader(final Context context, final CoroutineScope coroutineScope, final SuspendProcessor suspendProcessor, final cg0 component, final Disposable disposable, final cn0 service, final ij2 adFormat) {
        super(context, coroutineScope, suspendProcessor, component, disposable, service, adFormat);
    }
}
