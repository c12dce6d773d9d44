/*
 * Sorts articles by publication date with the newest first by passing the arguments to
 * compareValues in reverse order. Because compareValues ranks null lowest, articles with a null
 * date sort last.
 */
package com.ralvolia.news.core.ui.compose.local;

import java.util.Comparator;

import app.article.model.Article;

import kotlin.comparisons.ComparisonsKt;

public final class LocalLocationComparator implements Comparator {
    // Newest first
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((Article) t2).getDatePublished(), ((Article) t).getDatePublished());
    }
}
