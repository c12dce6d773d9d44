/*
 * Holds the cpa feature's string resource IDs in non-final static fields read from R at class
 * initialization. They cover titles and text for two activities, labels for four navigation
 * entries and a shortcut title.
 */
package app.cpa;

import androidx.annotation.StringRes;

public abstract class CpaStringRes {

    @StringRes
    public static int feature_cpa_activity_description = R.string.feature_cpa_activity_description;

    @StringRes
    public static int feature_cpa_activity_title = R.string.feature_cpa_activity_title;

    /**
     * The four nav labels match by name the item_* IDs in CpaIdRes and the nav icons in
     * CpaDrawableRes.
     */
    @StringRes
    public static int feature_cpa_nav_apps = R.string.feature_cpa_nav_apps;

    @StringRes
    public static int feature_cpa_nav_explore = R.string.feature_cpa_nav_explore;

    @StringRes
    public static int feature_cpa_nav_games = R.string.feature_cpa_nav_games;

    @StringRes
    public static int feature_cpa_nav_top_rated = R.string.feature_cpa_nav_top_rated;

    @StringRes
    public static int feature_cpa_offers_activity_subtitle = R.string.feature_cpa_offers_activity_subtitle;

    @StringRes
    public static int feature_cpa_offers_activity_title = R.string.feature_cpa_offers_activity_title;

    @StringRes
    public static int feature_cpa_shortcut_title = R.string.feature_cpa_shortcut_title;
}
