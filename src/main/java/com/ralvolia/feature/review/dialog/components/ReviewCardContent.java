/*
 * Captures every argument of Analytics.ReviewCard, including its changed and default flags. The
 * card call can then be issued again each time this object is invoked with a composer.
 */
package com.ralvolia.feature.review.dialog.components;

import analytics.Analytics;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewCardContent implements Function2 {
    public final boolean enabled;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final t_2 modifier;
    public final String title;
    public final String message;
    /**
     * Holds the changed flags the card was created with. On every invoke, bit 0 is ORed in before
     * the value goes through c_2.C.
     */
    public final int $changed;
    /**
     * Passed to ReviewCard unchanged as its last argument on every invoke.
     */
    public final int $flags;

    public ReviewCardContent(t_2 modifier, boolean z, String str, String str2, Function0 function0, Function0 function02, int i, int i2) {
        this.modifier = modifier;
        this.enabled = z;
        this.title = str;
        this.message = str2;
        this.onPrimaryClick = function0;
        this.onSecondaryClick = function02;
        this.$changed = i;
        this.$flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        int i = c_2.C(this.$changed | 1);
        Analytics.ReviewCard(this.modifier, this.enabled, this.title, this.message, this.onPrimaryClick, this.onSecondaryClick, composer, i, this.$flags);
        return Unit.INSTANCE;
    }
}
