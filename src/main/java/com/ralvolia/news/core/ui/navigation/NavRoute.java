package com.ralvolia.news.core.ui.navigation;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Navigation routes for the News module.
 *
 * Each route carries its nav graph route string and metadata needed for UI rendering.
 */
public abstract class NavRoute {
    /**
     * Built on first access from TopLevelRoutes and then reused.
     */
    public static final Lazy allRoutes = LazyKt.lazy(new TopLevelRoutes());
    public final String route;
    public final Integer titleRes;
    public final ScaffoldConfig bottomBar;

    /**
     * Stores the arguments as given, with no defaults applied.
     */
    public NavRoute(String str, Integer num, ScaffoldConfig scaffoldConfig) {
        this.route = str;
        this.titleRes = num;
        this.bottomBar = scaffoldConfig;
    }

    // Bit 2 of the mask drops the title, bit 4 uses the default scaffold config
    public NavRoute(String str, Integer num, ScaffoldConfig scaffoldConfig, int i) {
        // For example, mask 6 gives a null title and the default ScaffoldConfig().
        // Bit 1 of the mask is not read.
        this(str, (i & 2) != 0 ? null : num, (i & 4) != 0 ? new ScaffoldConfig() : scaffoldConfig);
    }
}
