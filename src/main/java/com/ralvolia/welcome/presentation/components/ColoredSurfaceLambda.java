/*
 * A Function2 that draws DotsPageIndicator when it is invoked with a Composer. It passes the
 * stored alpha, modifier, both colours and the flag masks, then returns Unit.
 */
package com.ralvolia.welcome.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColoredSurfaceLambda implements Function2 {
    public final float alpha;
    public final Modifier modifier;
    /**
     * Colours are held as long because a Compose Color is packed into a 64-bit value.
     */
    public final long color;
    public final long contentColor;
    public final int flags;
    public final int changed;

    public ColoredSurfaceLambda(float alpha, Modifier modifier, long color, long contentColor, int flags, int changed, int defaultFlags) {
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
        this.alpha = alpha;
        this.color = color;
        this.contentColor = contentColor;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = this.flags;

        int changed = this.changed;
        int updateChangedFlags = androidx.compose.runtime.c_2.C(1769479);
        // The arguments follow DotsPageIndicator's order, not the constructor's: alpha, flags,
        // changed, the c_2.C(1769479) value, both colours, then the composer and the modifier
        // last.
        DotsPageIndicator.DotsPageIndicator(this.alpha, flags, changed, updateChangedFlags, this.color, this.contentColor, composer, this.modifier);
        return Unit.INSTANCE;
    }
}
