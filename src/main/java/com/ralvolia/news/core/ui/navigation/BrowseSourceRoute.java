/*
 * Singleton route for one source's articles, with source_id and source_name as path arguments.
 * Mask 6 leaves the title null and swaps in a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

/**
 * Browse a specific source's articles.
 */
public final class BrowseSourceRoute extends NavRoute {
    public static final BrowseSourceRoute INSTANCE = new BrowseSourceRoute("news_browse_source/{source_id}/{source_name}", null, null, 6);

    public BrowseSourceRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BrowseSourceRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 978921561;
    }

    @Override
    public String toString() {
        return "BrowseSource";
    }
}
