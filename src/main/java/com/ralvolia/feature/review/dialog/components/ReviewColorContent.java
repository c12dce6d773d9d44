/*
 * Calls PageIndicator again from captured values: the dot count, the active index and the active
 * and inactive colors. Both float arguments are passed as 0f and the last argument as 12.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;

public final class ReviewColorContent implements Function2 {
    public final int dotCount;
    public final int activeIndex;
    public final long activeColor;
    public final long inactiveColor;

    public ReviewColorContent(int i, int i2, long j, long j2, int i3) {
        this.dotCount = i;
        this.activeIndex = i2;
        this.activeColor = j;
        this.inactiveColor = j2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // No changed flags are captured, so the flags are rebuilt from 1 on every call.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SearchComponentsKt.PageIndicator(this.dotCount, this.activeIndex, 0f, 0f, this.activeColor, this.inactiveColor, composer, i, 12);
        return Unit.INSTANCE;
    }
}
