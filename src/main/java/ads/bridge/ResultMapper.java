/*
 * Async step whose kind picks which delegate method runs. With 0 the input is cast to Boolean and
 * passed to a; with any other kind it is cast to vi0 and passed to b.
 */
package ads.bridge;

import dramerex.l93;
import dramerex.vi0;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ResultMapper implements AsyncFunction {
    public final int kind;
    public final l93 delegate;

    public ResultMapper(l93 source, int i) {
        this.kind = i;
        this.delegate = source;
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.kind) {
            case 0:
                return this.delegate.a((Boolean) obj);
            // When the input does not match the kind, the cast throws ClassCastException.
            default:
                return this.delegate.b((vi0) obj);
        }
    }
}
