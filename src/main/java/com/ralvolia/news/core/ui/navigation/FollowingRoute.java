/*
 * Singleton route for the Following tab, built with the three-argument constructor so its title
 * and ScaffoldConfig are used as given.
 */
package com.ralvolia.news.core.ui.navigation;

import com.ralvolia.news.core.ui.compose.components.NewsBottomTab;

import app.resources.StringIds;

/**
 * Following feed.
 */
public final class FollowingRoute extends NavRoute {
    /**
     * The config's first flag is true and the other three are false. Its last two arguments are
     * the FOLLOWING bottom tab and SelectLocationComposables.selectedIcon.
     */
    public static final FollowingRoute INSTANCE = new FollowingRoute("news_following", Integer.valueOf(StringIds.activity_title_following), new ScaffoldConfig(true, false, false, false, NewsBottomTab.FOLLOWING, SelectLocationComposables.selectedIcon));

    public FollowingRoute(String route, Integer titleRes, ScaffoldConfig bottomBar) {
        super(route, titleRes, bottomBar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FollowingRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 324759037;
    }

    @Override
    public String toString() {
        return "Following";
    }
}
