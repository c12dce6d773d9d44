/*
 * Singleton route for the results of one search, with query as a path argument. Mask 6 leaves the
 * title null and uses a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

/**
 * Article search results.
 */
public final class SearchResultsRoute extends NavRoute {
    public static final SearchResultsRoute INSTANCE = new SearchResultsRoute("news_search_results/{query}", null, null, 6);

    public SearchResultsRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchResultsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1188308634;
    }

    @Override
    public String toString() {
        return "SearchResults";
    }
}
