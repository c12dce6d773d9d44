/*
 * Guava AsyncFunction that forwards each input to a v92 target and returns its ListenableFuture,
 * with the method and cast chosen by the kind fixed at construction.
 */
package ads.bridge;

import dramerex.k93;
import dramerex.v92;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements AsyncFunction {
    public final int kind;
    public final v92 target;

    public FutureMapper(v92 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Kind 0 expects a k93 for a(); kind 1 sends a Boolean to a(), and any other kind sends a
        // Boolean to b(). A mismatched input type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return this.target.a((k93) input);
            case 1:
                return this.target.a((Boolean) input);
            default:
                return this.target.b((Boolean) input);
        }
    }
}
