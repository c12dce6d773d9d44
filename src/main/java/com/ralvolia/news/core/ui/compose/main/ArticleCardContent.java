/*
 * A composable callback that redraws one article card. It forwards every captured value, plus the
 * composer and adjusted change flags, to ArticleCard in the same order they were captured.
 */
package com.ralvolia.news.core.ui.compose.main;

import java.util.List;

import androidx.compose.runtime.Composer;

import io.fentevan.ui.components.article.ArticleCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleCardContent implements Function2 {
    public final Function2 content;
    public final boolean bookmarked;
    public final String date;
    public final boolean expanded;
    public final List articles;
    public final ArticleCallbacks callbacks;
    public final String label;
    public final Function0 onBookmark;
    public final int index;
    public final Function0 onShare;
    public final int changed;

    /**
     * Constructor arguments map to fields by position. The first string becomes label and the
     * second date. The first boolean becomes expanded and the second bookmarked. The first
     * Function0 becomes onBookmark and the second onShare. Swapping them at a call site compiles
     * but mixes up the card.
     */
    public ArticleCardContent(List list, ArticleCallbacks articleCallbacks, String str, String str2, boolean z, boolean z2, Function0 function0, Function0 function02, int i, Function2 function2, int i2) {
        this.articles = list;
        this.callbacks = articleCallbacks;
        this.label = str;
        this.date = str2;
        this.expanded = z;
        this.bookmarked = z2;
        this.onBookmark = function0;
        this.onShare = function02;
        this.index = i;
        this.content = function2;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The low bit is forced on in the stored change flags before c_2.C converts them. For
        // example, changed 0 goes in as 1 and changed 6 as 7.
        int flags = androidx.compose.runtime.c_2.C(this.changed | 1);
        Function0 function0 = this.onBookmark;
        Function0 function02 = this.onShare;
        int i = this.index;
        NewsMainContentKt.ArticleCard(this.articles, this.callbacks, this.label, this.date, this.expanded, this.bookmarked, function0, function02, i, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
