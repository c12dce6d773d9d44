/*
 * Adapts a MultiActionCallback into one-argument callbacks that ignore their argument. Kind 0
 * expects a List and every other kind expects a Boolean. The value is only cast and then dropped,
 * and each time the target is invoked with no arguments. A wrong type still throws at the cast,
 * while null passes it.
 */
package com.ralvolia.launcher3.allapps;

import com.ralvolia.feature.wallpapers.ui.MultiActionCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Runs the target callback whatever value it receives.

public final class ActionCallback implements Function1 {

    public final int kind;
    public final MultiActionCallback target;

    public ActionCallback(MultiActionCallback multiActionCallback, int i) {
        this.kind = i;
        this.target = multiActionCallback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                this.target.invoke();
                return Unit.INSTANCE;
            default:
                Boolean value = (Boolean) obj;
                this.target.invoke();
                return Unit.INSTANCE;
        }
    }
}
