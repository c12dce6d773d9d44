/*
 * Singleton route for location search with no arguments. Mask 4 keeps its title resource and
 * replaces the null config with a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

import app.resources.StringIds;

public final class LocationSearchRoute extends NavRoute {
    public static final LocationSearchRoute INSTANCE = new LocationSearchRoute("news_location_search", Integer.valueOf(StringIds.activity_title_location_search), null, 4);

    public LocationSearchRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LocationSearchRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 439311825;
    }

    @Override
    public String toString() {
        return "LocationSearch";
    }
}
