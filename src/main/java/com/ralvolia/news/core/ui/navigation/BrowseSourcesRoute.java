/*
 * Singleton route for the full source list, titled by a string resource. Mask 4 keeps the title
 * and replaces the null config argument with a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

import app.resources.StringIds;

/**
 * Browse all news sources.
 */
public final class BrowseSourcesRoute extends NavRoute {

    public static final BrowseSourcesRoute INSTANCE = new BrowseSourcesRoute("news_browse_sources", Integer.valueOf(StringIds.activity_title_news_sources), null, 4);

    public BrowseSourcesRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BrowseSourcesRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 281797434;
    }

    @Override
    public String toString() {
        return "BrowseSources";
    }
}
