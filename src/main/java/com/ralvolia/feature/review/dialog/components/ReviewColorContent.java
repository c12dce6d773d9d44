package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.AppUtils;

/**
 * Draws AnimatedDotsRow from a dot count, an active index and two packed long colours passed
 * through unchanged. The call always passes c_2.C(1).
 */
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
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        int i = c_2.C(1);
        AppUtils.AnimatedDotsRow(this.dotCount, this.activeIndex, this.activeColor, this.inactiveColor, composer, i);
        return Unit.INSTANCE;
    }
}
