/*
 * Singleton route for typing a search query. Mask 2 nulls the title but keeps its own config, in
 * which only the fourth flag is true and no bottom tab is set.
 */
package com.ralvolia.news.core.ui.navigation;

/**
 * Search input (type query).
 */
public final class SearchInputRoute extends NavRoute {
    /**
     * The last config argument is read from a separate default ScaffoldConfig, so it tracks
     * whatever the default selector color is.
     */
    public static final SearchInputRoute INSTANCE = new SearchInputRoute("news_search_input", null, new ScaffoldConfig(false, false, false, true, null, new ScaffoldConfig().getSelectorColor()), 2);

    public SearchInputRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SearchInputRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 690396014;
    }

    @Override
    public String toString() {
        return "SearchInput";
    }
}
