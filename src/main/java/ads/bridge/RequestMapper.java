/*
 * Async step that casts its input to RequestInput and hands it to ww2.a for the next future.
 */
package ads.bridge;

import dramerex.ww2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class RequestMapper implements AsyncFunction {
    @Override
    public final ListenableFuture apply(Object obj) {
        return ww2.a((RequestInput) obj);
    }
}
