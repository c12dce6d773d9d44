/*
 * Captures title, subtitle, spacing, color and style, so each composer call renders the same
 * values through TextBindingAdapters.TitleSubtitleText.
 */
package com.ralvolia.core.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.W_2;

import text.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComponentLambda implements Function2 {
    public final long color;
    public final String subtitle;
    public final long spacing;
    public final W_2 style;
    public final String title;

    public TextComponentLambda(String title, String subtitle, long spacing, long color, W_2 style, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.spacing = spacing;
        this.color = color;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The second argument must be a non-null Integer, or the cast and getClass throw, but its
        // value is not used. The flag mask comes only from c_2.C applied to a fixed constant.
        int changed = androidx.compose.runtime.c_2.C(3457);
        TextBindingAdapters.TitleSubtitleText(this.title, this.subtitle, this.spacing, this.color, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
