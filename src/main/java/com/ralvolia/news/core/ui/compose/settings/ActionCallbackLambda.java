/*
 * Defers one of three settings composables behind a Compose (Composer, Int) function, picking it
 * by kind and casting the two stored objects to that composable's argument types.
 */
package com.ralvolia.news.core.ui.compose.settings;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCallbackLambda implements Function2 {
    /**
     * 0 selects SettingsInfoItem with two strings, 1 selects SettingsLinkItem with a string and a
     * Function0, and any other value selects SignOutDialog with two Function0s.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionCallbackLambda(Object obj, Object obj2, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                MiscHelpersKt.SettingsInfoItem(str, str2, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String str3 = (String) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MiscHelpersKt.SettingsLinkItem(str3, function0, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function0 function02 = (Function0) this.first;
                Function0 function03 = (Function0) this.second;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                MiscHelpersKt.SignOutDialog(function02, function03, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
