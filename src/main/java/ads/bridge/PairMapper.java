/*
 * Async step whose kind picks how the target is used. With 0 the target is treated as la2 and the
 * input as Integer; with any other kind they are treated as ms2 and Boolean.
 */
package ads.bridge;

import dramerex.la2;
import dramerex.ms2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class PairMapper implements AsyncFunction {
    public final int kind;
    public final Object target;

    public PairMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                return ((la2) this.target).a((Integer) obj);
            // When the target's type or the input's type does not match the kind, the cast throws
            // ClassCastException.
            default:
                return ((ms2) this.target).a((Boolean) obj);
        }
    }
}
