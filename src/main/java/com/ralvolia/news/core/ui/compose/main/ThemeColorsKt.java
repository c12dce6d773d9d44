package com.ralvolia.news.core.ui.compose.main;

import android.content.Context;
import android.util.TypedValue;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeColorsKt {
    /**
     * Resolves theme attribute i to a color, cached until i or the dark theme flag changes.
     */
    public static final long resolveThemeColor(Composer composer, int i) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.a0(-9450428);
        Context context = (Context) composerImpl.k(AndroidCompositionLocals_androidKt.b);
        boolean darkTheme = androidx.compose.foundation.i_2.p(composerImpl);
        composerImpl.a0(-2147208099);
        boolean attrChanged = composerImpl.e(i);
        // Resolved again when the attribute or the dark theme flag changes
        boolean invalid = composerImpl.h(darkTheme) | attrChanged;
        Object cached = composerImpl.N();
        if (invalid || cached == androidx.compose.runtime.k.a) {
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(i, typedValue, true);
            // A nonzero resourceId means the attribute points at a color resource, which is read
            // against the current theme. Otherwise data is used as the raw color.
            long color = typedValue.resourceId != 0 ? androidx.compose.ui.graphics.d_2.c(context.getResources().getColor(typedValue.resourceId, context.getTheme())) : androidx.compose.ui.graphics.d_2.c(typedValue.data);
            cached = new androidx.compose.ui.graphics.v_2(color);
            composerImpl.l0(cached);
        }
        long j = ((androidx.compose.ui.graphics.v_2) cached).a;
        // One p(false) for each of the two a0 calls above. Keep the counts equal.
        composerImpl.p(false);
        composerImpl.p(false);
        return j;
    }
}
