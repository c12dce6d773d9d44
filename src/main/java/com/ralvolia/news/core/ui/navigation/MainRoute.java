/*
 * Singleton route for the home feed. Mask 2 forces the title to null but keeps the given config,
 * whose four flags are all false, with the HOME tab and pressedIcon.
 */
package com.ralvolia.news.core.ui.navigation;

import com.ralvolia.news.core.ui.compose.components.NewsBottomTab;

/**
 * Main tab — the news home feed.
 */
public final class MainRoute extends NavRoute {
    public static final MainRoute INSTANCE = new MainRoute("news_main", null, new ScaffoldConfig(false, false, false, false, NewsBottomTab.HOME, SelectLocationComposables.pressedIcon), 2);

    public MainRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MainRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -2073946419;
    }

    @Override
    public String toString() {
        return "Main";
    }
}
