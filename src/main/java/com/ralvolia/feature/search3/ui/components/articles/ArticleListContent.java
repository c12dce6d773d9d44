/*
 * Holds the arguments for ArticleComposables.ArticleList (items, spacing, placeholder flag, color
 * scheme and a content function) and repeats that call each time it is invoked with a Composer and
 * an Integer.
 */
package com.ralvolia.feature.search3.ui.components.articles;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ArticleListContent implements Function2 {
    public final theme.ArticleColorScheme colors;
    public final Function2 content;
    public final List items;
    public final boolean showPlaceholder;
    public final float spacing;

    public ArticleListContent(List items, float spacing, boolean showPlaceholder, theme.ArticleColorScheme colors, Function2 content, int changed) {
        this.items = items;
        this.spacing = spacing;
        this.showPlaceholder = showPlaceholder;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the lowest bit is set, so the Integer argument never shapes the flags. It is only
        // cast, and must be a non-null Integer.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ArticleComposables.ArticleList(this.items, this.spacing, this.showPlaceholder, this.colors, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
