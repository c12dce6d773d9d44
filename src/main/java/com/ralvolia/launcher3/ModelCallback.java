/*
 * Wraps a launcher as a one-argument Kotlin callback. Kind 0 casts the argument to AppInfo[] and
 * passes it to updateMruApps, and every other kind casts it to a List and passes it to
 * updateAdItems, each with the stored launcher. Both return Unit. An argument of the wrong type
 * fails with a ClassCastException.
 */
package com.ralvolia.launcher3;

import com.android.launcher3.model.data.AppInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Forwards model updates to the launcher, selected by kind.

public final class ModelCallback implements Function1 {

    public final int kind;
    public final AbstractEetLauncher owner;

    public ModelCallback(AbstractEetLauncher eetLauncher, int i) {
        this.kind = i;
        this.owner = eetLauncher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                AbstractEetLauncher.updateMruApps(this.owner, (AppInfo[]) obj);
                return Unit.INSTANCE;
            default:
                AbstractEetLauncher.updateAdItems(this.owner, (List) obj);
                return Unit.INSTANCE;
        }
    }
}
