/*
 * Singleton route for the Local tab. Locality, latitude, longitude, admin_area, country and
 * service_id are all query arguments rather than path segments.
 */
package com.ralvolia.news.core.ui.navigation;

import com.ralvolia.news.core.ui.compose.components.NewsBottomTab;

import app.resources.StringIds;

/**
 * Local tab showing news for a specific location, passed as query parameters.
 */
public final class LocalRoute extends NavRoute {
    /**
     * The three-argument constructor applies no mask. The title resource is kept as given, and so
     * is a config with its first flag set, the LOCAL tab and focusedIcon.
     */
    public static final LocalRoute INSTANCE = new LocalRoute("news_local?locality={locality}&latitude={latitude}&longitude={longitude}&admin_area={admin_area}&country={country}&service_id={service_id}", Integer.valueOf(StringIds.activity_title_local_news), new ScaffoldConfig(true, false, false, false, NewsBottomTab.LOCAL, SelectLocationComposables.focusedIcon));

    public LocalRoute(String route, Integer titleRes, ScaffoldConfig bottomBar) {
        super(route, titleRes, bottomBar);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocalRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 131657943;
    }

    @Override
    public String toString() {
        return "Local";
    }
}
