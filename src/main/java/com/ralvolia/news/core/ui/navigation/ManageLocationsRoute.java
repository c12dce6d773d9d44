/*
 * Singleton route for managing saved locations, taking for_result as a query argument. Mask 4
 * keeps the title and puts a default ScaffoldConfig in place of null.
 */
package com.ralvolia.news.core.ui.navigation;

import app.resources.StringIds;

/**
 * Manage saved locations screen.
 */
public final class ManageLocationsRoute extends NavRoute {
    public static final ManageLocationsRoute INSTANCE = new ManageLocationsRoute("news_manage_locations?for_result={for_result}", Integer.valueOf(StringIds.activity_title_manage_locations), null, 4);

    public ManageLocationsRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ManageLocationsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1970492901;
    }

    @Override
    public String toString() {
        return "ManageLocations";
    }
}
