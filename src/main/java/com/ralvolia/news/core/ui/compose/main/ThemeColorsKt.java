/*
 * Resolves a theme attribute id to a Compose color during composition. The result is remembered,
 * so the theme lookup runs again only when the attribute id or the system dark-theme flag changes.
 */
package com.ralvolia.news.core.ui.compose.main;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeColorsKt {
    public static final long resolveThemeColor(Composer composer, int i) {
        Composer composerImpl = composer;
        composerImpl.startReplaceGroup(-9450428);
        Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean darkTheme = DarkThemeKt.isSystemInDarkTheme(composerImpl, 0);
        composerImpl.startReplaceGroup(-2147208099);
        boolean attrChanged = composerImpl.changed(i);
        // Resolved again when the attribute or the dark theme flag changes
        boolean invalid = composerImpl.changed(darkTheme) | attrChanged;
        Object cached = composerImpl.rememberedValue();
        if (invalid || cached == Composer.Companion.getEmpty()) {
            TypedValue typedValue = new TypedValue();
            // Passing true makes resolveAttribute follow references. If the result names a
            // resource, that color is loaded for the current theme; otherwise the raw data word is
            // taken as the color.
            context.getTheme().resolveAttribute(i, typedValue, true);
            long color = typedValue.resourceId != 0 ? ColorKt.Color(context.getResources().getColor(typedValue.resourceId, context.getTheme())) : ColorKt.Color(typedValue.data);
            cached = color;
            composerImpl.updateRememberedValue(cached);
        }
        // The remembered slot holds a boxed Long, so both a fresh result and a cached one are
        // unboxed here.
        long j = (Long) cached;
        // One endReplaceGroup for each of the two startReplaceGroup calls above. Keep the counts
        // equal.
        composerImpl.endReplaceGroup();
        composerImpl.endReplaceGroup();
        return j;
    }
}
