/*
 * Binds an article and its totalIndex into a no-argument action that passes both to the stored
 * two-argument onClick and then returns Unit.
 */
package com.ralvolia.feature.search3.ui.screen;

import com.ralvolia.feature.search3.ui.components.articles.ApiArticleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ArticleItemAction implements Function0 {
    public final int variant;
    public final Function2 onClick;
    public final ApiArticleItem article;
    public final int totalIndex;

    public ArticleItemAction(Function2 onClick, ApiArticleItem apiArticleItem, int totalIndex, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.article = apiArticleItem;
        this.totalIndex = totalIndex;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant value takes the same path, and totalIndex is boxed with Integer.valueOf,
        // so index 4 reaches onClick as Integer 4.
        switch (this.variant) {
            case 0:
                this.onClick.invoke(this.article, Integer.valueOf(this.totalIndex));
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.article, Integer.valueOf(this.totalIndex));
                return Unit.INSTANCE;
        }
    }
}
