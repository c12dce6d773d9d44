/*
 * A composable callback that redraws one recent location row from the captured location, the saved
 * flag and two click actions.
 */
package com.ralvolia.news.core.ui.compose.location;

import androidx.compose.runtime.Composer;

import velreno.VelreNo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LocationBottomBarContent implements Function2 {
    public final Function0 onSave;
    public final boolean saved;
    public final Function0 onClick;
    public final VelreNo location;

    public LocationBottomBarContent(VelreNo velreNo, boolean z, Function0 function0, Function0 function02, int i) {
        this.location = velreNo;
        this.saved = z;
        this.onSave = function0;
        this.onClick = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed on come from the constant 1, not from the incoming int. The incoming
        // int is only cast and then passed to getClass, which throws if it is null.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // onSave is passed before onClick, matching the order RecentLocationItem takes them in.
        LocationComposablesKt.RecentLocationItem(this.location, this.saved, this.onSave, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
