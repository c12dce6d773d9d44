package com.ralvolia.news.core.ui.compose.main;

import java.util.Comparator;

import app.article.model.Article;
import kotlin.comparisons.ComparisonsKt;

public final class ByScoreDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped, so higher scores come first and null scores sort last.
        return ComparisonsKt.compareValues(((Article) second).score, ((Article) first).score);
    }
}
