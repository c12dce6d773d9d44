/*
 * Sorts articles by publication date, newest first, by swapping the arguments to compareValues.
 * Articles with a null date sort last.
 */
package com.ralvolia.news.core.ui.compose.location;

import java.util.Comparator;

import app.article.model.Article;

import kotlin.comparisons.ComparisonsKt;

public final class LocationDistanceComparator implements Comparator {
    public final int variant;

    /**
     * Any int is accepted; values other than 0 take the default branch. That branch runs the same
     * comparison as case 0, so the variant never changes the order.
     */
    public LocationDistanceComparator(int variant) {
        this.variant = variant;
    }

    // Both variants order newest first
    @Override
    public final int compare(Object t, Object t2) {
        switch (this.variant) {
            case 0:
                return ComparisonsKt.compareValues(((Article) t2).getDatePublished(), ((Article) t).getDatePublished());
            default:
                return ComparisonsKt.compareValues(((Article) t2).getDatePublished(), ((Article) t).getDatePublished());
        }
    }
}
