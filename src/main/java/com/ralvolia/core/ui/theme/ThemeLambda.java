/*
 * A Function2 that redraws ThemedLabel with the captured container colour, content colour and
 * label. invoke uses its first argument as the Composer and ignores the second. The changed
 * constructor argument is not stored, and a fixed flag is passed to ThemedLabel instead.
 */
package com.ralvolia.core.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeLambda implements Function2 {
    public final long containerColor;
    public final long contentColor;
    public final String label;

    public ThemeLambda(long containerColor, long contentColor, String label, int changed) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EetThemeKt.ThemedLabel(containerColor, contentColor, label, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
