/*
 * Carries the arguments for one AccountSettingItem row and replays them when invoked as a Compose
 * (Composer, Int) function.
 */
package com.ralvolia.news.core.ui.compose.settings;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleRowLambda implements Function2 {
    public final String description;
    public final boolean checked;
    public final String subtitle;
    public final String title;
    public final Function0 onClick;

    /**
     * Arguments map by position to title, subtitle, description, checked, then onClick. The field
     * declarations list them in another order, so match them by name.
     */
    public ToggleRowLambda(
        String str,
        String str2,
        String str3,
        boolean z,
        Function0 function0,
        int i) {
        this.title = str;
        this.subtitle = str2;
        this.description = str3;
        this.checked = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The incoming int is only unboxed, and a null or non-Integer argument throws.
        // AccountSettingItem gets updateChangedFlags(1) as its changed mask.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MiscHelpersKt.AccountSettingItem(this.title, this.subtitle, this.description, this.checked, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
