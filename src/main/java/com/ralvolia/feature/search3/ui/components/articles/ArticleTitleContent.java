/*
 * Holds the full argument list for either ArticleComposables.ArticleTitle or ArticleSubtitle (four
 * strings, a modifier, a shape, a placeholder flag, a content function and a click callback) and
 * replays the chosen call when invoked with a Composer and an Integer. Unlike the other wrappers,
 * it stores the caller's changed flags and folds them into the flags it forwards.
 */
package com.ralvolia.feature.search3.ui.components.articles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleTitleContent implements Function2 {
    /**
     * Changed flags from the original call, reused on every replay so the callee still sees which
     * arguments were marked.
     */
    public final int changed;
    // Selects which title composable is rendered
    public final int variant;
    public final Function2 content;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String extra;
    public final Modifier modifier;
    public final Shape graphic;
    public final boolean isPlaceholder;
    public final Function0 onClick;

    public ArticleTitleContent(String title, String subtitle, String detail, String extra, Modifier modifier, Shape graphic, boolean isPlaceholder, Function2 content, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.extra = extra;
        this.modifier = modifier;
        this.graphic = graphic;
        this.isPlaceholder = isPlaceholder;
        this.content = content;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variant 0 draws ArticleTitle. Every other value, negatives included, falls through to
        // ArticleSubtitle.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags are ORed with the lowest bit, which forces the call, before
                // updateChangedFlags. For example, changed 6 becomes 7, and changed 7 stays 7. The
                // Integer argument is only cast and plays no part in this.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArticleComposables.ArticleTitle(this.title, this.subtitle, this.detail, this.extra, this.modifier, this.graphic, this.isPlaceholder, this.content, this.onClick, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Uses the same flag rule as the title branch, so both composables receive
                // matching flags for the same stored value.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ArticleComposables.ArticleSubtitle(this.title, this.subtitle, this.detail, this.extra, this.modifier, this.graphic, this.isPlaceholder, this.content, this.onClick, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
