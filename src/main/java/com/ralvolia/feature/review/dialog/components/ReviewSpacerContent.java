/*
 * Captures the arguments of util.AppUtils.DrawBackground so the call can be issued again with a
 * later composer. invoke reorders them to the callee's order: size, flags, default flags, color,
 * composer, modifier.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.AppUtils;

public final class ReviewSpacerContent implements Function2 {
    public final t_2 modifier;
    public final long color;
    public final float size;
    public final int $changed;
    public final int $flags;

    public ReviewSpacerContent(t_2 modifier, long j, float f, int i, int i2) {
        this.modifier = modifier;
        this.color = j;
        this.size = f;
        this.$changed = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is ORed into $changed on each call, while $flags is passed through unchanged.
        AppUtils.DrawBackground(this.size, c_2.C(this.$changed | 1), this.$flags, this.color, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
