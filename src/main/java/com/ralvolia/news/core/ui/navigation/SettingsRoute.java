/*
 * Singleton route for the news settings screen. Mask 4 keeps its title resource and turns the null
 * config into a default ScaffoldConfig.
 */
package com.ralvolia.news.core.ui.navigation;

import app.resources.StringIds;

public final class SettingsRoute extends NavRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute("news_settings", Integer.valueOf(StringIds.activity_title_news_settings), null, 4);

    public SettingsRoute(String route, Integer titleRes, ScaffoldConfig bottomBar, int defaults) {
        super(route, titleRes, bottomBar, defaults);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SettingsRoute)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 450569015;
    }

    @Override
    public String toString() {
        return "Settings";
    }
}
