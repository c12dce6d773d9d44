/*
 * Singleton route previewing a location. Locality, latitude and longitude are path segments, and
 * admin_area and country are query arguments. Mask 6 gives a null title and a default
 * ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

/**
 * Preview a location.
 */
public final class PreviewLocationRoute extends NavRoute {
    public static final PreviewLocationRoute INSTANCE = new PreviewLocationRoute("news_preview_location/{locality}/{latitude}/{longitude}?admin_area={admin_area}&country={country}", null, null, 6);

    public PreviewLocationRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PreviewLocationRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 476305929;
    }

    @Override
    public String toString() {
        return "PreviewLocation";
    }
}
