/*
 * Singleton route for the Trending tab, built through the three-argument constructor so the title
 * resource and config pass through unchanged.
 */
package com.ralvolia.news.core.ui.navigation;

import com.ralvolia.news.core.ui.compose.components.NewsBottomTab;

import app.resources.StringIds;

/**
 * Trending tab.
 */
public final class TrendingRoute extends NavRoute {
    /**
     * The config sets only its first flag, with the TRENDING tab and hoveredIcon as its last two
     * arguments.
     */
    public static final TrendingRoute INSTANCE = new TrendingRoute("news_trending", Integer.valueOf(StringIds.activity_title_trending_news), new ScaffoldConfig(true, false, false, false, NewsBottomTab.TRENDING, SelectLocationComposables.hoveredIcon));

    public TrendingRoute(String route, Integer titleRes, ScaffoldConfig bottomBar) {
        super(route, titleRes, bottomBar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TrendingRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 410893369;
    }

    @Override
    public String toString() {
        return "Trending";
    }
}
