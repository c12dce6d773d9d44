/*
 * Zero-argument callback that hands one stored VelreNo item to a stored Function1. Kinds 0, 1, 2
 * and every other value run the same code, so kind does not change the result.
 */
package com.ralvolia.news.core.ui.compose.follow;

import velreno.VelreNo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FollowCallback implements Function0 {

    public final int kind;

    public final Function1 callback;
    public final VelreNo item;

    /**
     * The item is captured here, and every later invoke passes this same reference to the
     * callback.
     */
    public FollowCallback(Function1<? super VelreNo, Unit> function1, VelreNo velreNo, int i) {

        this.kind = i;
        this.callback = function1;
        this.item = velreNo;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        switch (this.kind) {
            case 0: {

                Function1<VelreNo, Unit> function1 = this.callback;
                VelreNo velreNo = this.item;
                // Unit.INSTANCE is returned whatever the callback itself returns.
                function1.invoke(velreNo);
                return Unit.INSTANCE;
            }
            case 1: {

                Function1<VelreNo, Unit> function1 = this.callback;
                VelreNo velreNo = this.item;
                function1.invoke(velreNo);
                return Unit.INSTANCE;
            }
            case 2: {

                Function1<VelreNo, Unit> function1 = this.callback;
                VelreNo velreNo = this.item;
                function1.invoke(velreNo);
                return Unit.INSTANCE;
            }
            default: {

                Function1<VelreNo, Unit> function1 = this.callback;
                VelreNo velreNo = this.item;
                function1.invoke(velreNo);
                return Unit.INSTANCE;
            }
        }
    }
}
