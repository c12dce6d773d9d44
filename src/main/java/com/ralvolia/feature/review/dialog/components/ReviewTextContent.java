/*
 * Calls MarkupText again from captured values. The text, color, alignment and line limit are
 * passed through as stored.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import markup.MarkupTextKt;

public final class ReviewTextContent implements Function2 {
    public final String $text;
    public final long $color;
    public final TextAlign $style;
    public final int $lineLimit;
    /**
     * Holds the changed flags despite its name. invoke ORs in 1 and passes the result through
     * updateChangedFlags.
     */
    public final int $textStyle;
    /**
     * Handed to MarkupText unchanged as its last argument on every invoke.
     */
    public final int $flags;

    public ReviewTextContent(String str, long j, TextAlign style, int i, int i2, int i3) {
        this.$text = str;
        this.$color = j;
        this.$style = style;
        this.$lineLimit = i;
        this.$textStyle = i2;
        this.$flags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        MarkupTextKt.MarkupText(this.$text, this.$color, this.$style, this.$lineLimit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$textStyle | 1), this.$flags);
        return Unit.INSTANCE;
    }
}
