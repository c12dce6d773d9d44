/*
 * Every method has a default body that does nothing and returns Kotlin Unit.INSTANCE, so an
 * implementer overrides only the callbacks it needs.
 */
package ads.bridge;

import dramerex.tp2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DefaultRequestHandler {
    /**
     * These suspend-style defaults return Unit immediately instead of suspending, and they ignore
     * their arguments and the Continuation.
     */
    default Object handleMap(Map map, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object handleRequest(BaseRequest baseRequest, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object handleTp(tp2 tp, Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Object handleEmpty(Continuation continuation) {
        return Unit.INSTANCE;
    }

    default Unit finish() {
        return Unit.INSTANCE;
    }
}
