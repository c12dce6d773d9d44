/*
 * Singleton route for saved articles with no arguments. Mask 4 keeps the title resource and
 * replaces the null config argument with a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

import app.resources.StringIds;

/**
 * Saved articles.
 */
public final class SavedArticlesRoute extends NavRoute {
    public static final SavedArticlesRoute INSTANCE = new SavedArticlesRoute("news_saved_articles", Integer.valueOf(StringIds.activity_title_saved_article), null, 4);

    public SavedArticlesRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SavedArticlesRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1842811728;
    }

    @Override
    public String toString() {
        return "SavedArticles";
    }
}
