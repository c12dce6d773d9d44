/*
 * Callable that returns pu2.d() for opcode 0 and pu2.a() for any other opcode, so one class covers
 * two tasks on the same source.
 */
package ads.bridge;

import dramerex.pu2;

import java.util.concurrent.Callable;

public final class TaskCallable implements Callable {
    public final int opcode;
    public final pu2 source;

    public TaskCallable(pu2 pu2Var, int i) {
        this.opcode = i;
        this.source = pu2Var;
    }

    @Override
    public final Object call() {
        switch (this.opcode) {
            case 0:
                return this.source.d();
            default:
                return this.source.a();
        }
    }
}
