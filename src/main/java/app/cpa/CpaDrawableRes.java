/*
 * Holds the cpa feature's drawable resource IDs in static int fields, each read from R when the
 * class first initializes. The fields are not final, so they are not compile-time constants and
 * callers read their current values at run time instead of inlining them. There are twelve IDs:
 * card backgrounds, a hero image, icons, two rounded shapes and a launcher foreground.
 */
package app.cpa;

import androidx.annotation.DrawableRes;

public abstract class CpaDrawableRes {

    @DrawableRes
    public static int feature_cpa_bg_action_card = R.drawable.feature_cpa_bg_action_card;

    @DrawableRes
    public static int feature_cpa_bg_action_card_sq = R.drawable.feature_cpa_bg_action_card_sq;

    @DrawableRes
    public static int feature_cpa_hero = R.drawable.feature_cpa_hero;

    @DrawableRes
    public static int feature_cpa_ic_action_card = R.drawable.feature_cpa_ic_action_card;

    @DrawableRes
    public static int feature_cpa_ic_google_play_store = R.drawable.feature_cpa_ic_google_play_store;

    @DrawableRes
    public static int feature_cpa_ic_nav_apps = R.drawable.feature_cpa_ic_nav_apps;

    @DrawableRes
    public static int feature_cpa_ic_nav_explore = R.drawable.feature_cpa_ic_nav_explore;

    @DrawableRes
    public static int feature_cpa_ic_nav_games = R.drawable.feature_cpa_ic_nav_games;

    @DrawableRes
    public static int feature_cpa_ic_nav_top_rated = R.drawable.feature_cpa_ic_nav_top_rated;

    @DrawableRes
    public static int feature_cpa_rounded_solid = R.drawable.feature_cpa_rounded_solid;

    @DrawableRes
    public static int feature_cpa_rounded_stroke = R.drawable.feature_cpa_rounded_stroke;

    @DrawableRes
    public static int ic_launcher_feature_cpa_foreground = R.drawable.ic_launcher_feature_cpa_foreground;
}
