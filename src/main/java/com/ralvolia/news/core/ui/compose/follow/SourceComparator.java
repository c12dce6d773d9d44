/*
 * Comparator with two modes chosen by kind. Kind 0 orders Source2 items by click count. Any other
 * kind orders Article items by publish date. Both modes sort in descending order, because the
 * second argument is compared first.
 */
package com.ralvolia.news.core.ui.compose.follow;

import app.article.model.Article;
import app.article.model.Source2;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SourceComparator implements Comparator {

    public final int kind;

    public SourceComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // For example, with click counts 5 and 9, compareValues(9, 5) is positive, so the
                // source with 9 clicks sorts first.
                return ComparisonsKt.compareValues(((Source2)second).getClickCount(), ((Source2)first).getClickCount());
            default:
                return ComparisonsKt.compareValues(((Article)second).getDatePublished(), ((Article)first).getDatePublished());
        }
    }
}
