/*
 * Callable that runs one of two no-argument methods on an xz2 target, chosen by the kind fixed at
 * construction.
 */
package ads.bridge;

import dramerex.xz2;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final xz2 target;

    public CallableTask(xz2 target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object call() {
        // Only kind 0 calls e(); every other value, negatives included, calls d().
        switch (this.kind) {
            case 0:
                return this.target.e();
            default:
                return this.target.d();
        }
    }
}
