/*
 * AsyncFunction that picks its call by opcode: 0 and 1 pass the sa2 argument and the input, as
 * Void or List, to fz2.a, and any other opcode passes a Context and a Void input to l5_2.a. The
 * casts happen in apply, so a wrong pairing fails only when the future chain runs.
 */
package ads.bridge;

import dramerex.fz2;
import dramerex.l5_2;
import dramerex.sa2;

import android.content.Context;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

public final class FutureFunction implements AsyncFunction {

    public final int opcode;
    public final Object target;
    public final Object argument;

    public FutureFunction(int opcode, Object target, Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (opcode) {
            case 0:
                return ((fz2) target).a((sa2) argument, (Void) input);
            case 1:
                return ((fz2) target).a((sa2) argument, (List) input);
            default:
                return ((l5_2) target).a((Context) argument, (Void) input);
        }
    }
}
