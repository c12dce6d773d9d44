/*
 * Adapts a two-argument article callback into a one-argument handler: the stored article is paired
 * with each position it receives and forwarded to onClick.
 */
package com.ralvolia.feature.search3.ui.screen;

import com.ralvolia.feature.search3.ui.components.articles.ApiArticleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ArticleClickHandler implements Function1 {
    public final int variant;
    public final Function2 onClick;
    public final ApiArticleItem article;

    public ArticleClickHandler(Function2 onClick, ApiArticleItem apiArticleItem, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.article = apiArticleItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object position) {
        int variant = this.variant;
        // The cast and the unboxing below throw when position is not an Integer or is null, so
        // onClick is never reached in that case.
        Integer num = (Integer) position;
        num.intValue();
        // Both branches forward the same pair, so every variant value behaves alike; for example,
        // position 3 gives onClick(article, 3).
        switch (variant) {
            case 0:
                this.onClick.invoke(this.article, num);
                return Unit.INSTANCE;
            default:
                this.onClick.invoke(this.article, num);
                return Unit.INSTANCE;
        }
    }
}
