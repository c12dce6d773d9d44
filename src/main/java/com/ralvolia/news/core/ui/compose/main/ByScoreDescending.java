package com.ralvolia.news.core.ui.compose.main;

import java.util.Comparator;

import app.article.model.Article;
import kotlin.comparisons.ComparisonsKt;

public final class ByScoreDescending implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped, so higher scores come first. Articles carry no score; the publish
        // date stands in for it, as in DynamicCategoryViewModel.
        return ComparisonsKt.compareValues(((Article) second).getDatePublished(), ((Article) first).getDatePublished());
    }
}
