/*
 * Holds view ID constants for the cpa feature's layouts in static int fields, each copied from R
 * when the class first initializes. The fields are not final, so callers read them at run time
 * instead of inlining them, and touching any one of them initializes the whole class. The IDs
 * cover app bars and toolbars, bottom navigation, chips, lists, images, ratings, prices, text
 * views and a group of native views.
 */
package app.cpa;

import androidx.annotation.IdRes;

public abstract class CpaIdRes {

    @IdRes
    public static int ad_disclaimer = R.id.ad_disclaimer;

    @IdRes
    public static int appbar = R.id.appbar;

    @IdRes
    public static int arrow = R.id.arrow;

    @IdRes
    public static int bottom_bar = R.id.bottom_bar;

    @IdRes
    public static int bottom_nav = R.id.bottom_nav;

    @IdRes
    public static int bullet = R.id.bullet;

    @IdRes
    public static int button = R.id.button;

    @IdRes
    public static int category = R.id.category;

    @IdRes
    public static int chip = R.id.chip;

    @IdRes
    public static int chip_group = R.id.chip_group;

    @IdRes
    public static int collapsing_toolbar = R.id.collapsing_toolbar;

    @IdRes
    public static int description = R.id.description;

    @IdRes
    public static int fragment_container_view = R.id.fragment_container_view;

    @IdRes
    public static int hero_image = R.id.hero_image;

    @IdRes
    public static int icon = R.id.icon;

    @IdRes
    public static int image = R.id.image;

    @IdRes
    public static int indicator = R.id.indicator;

    /**
     * item_apps through item_top_rated form a group of four sibling IDs whose names match the four
     * nav drawables in CpaDrawableRes and the four nav strings in CpaStringRes.
     */
    @IdRes
    public static int item_apps = R.id.item_apps;

    @IdRes
    public static int item_explore = R.id.item_explore;

    @IdRes
    public static int item_games = R.id.item_games;

    @IdRes
    public static int item_top_rated = R.id.item_top_rated;

    @IdRes
    public static int name = R.id.name;

    /**
     * The eleven native_* IDs from here through native_title_text_view form one group, all named
     * with the same prefix.
     */
    @IdRes
    public static int native_advertiser_text_view = R.id.native_advertiser_text_view;

    @IdRes
    public static int native_body_text_view = R.id.native_body_text_view;

    @IdRes
    public static int native_cta_button = R.id.native_cta_button;

    @IdRes
    public static int native_icon_image_view = R.id.native_icon_image_view;

    @IdRes
    public static int native_icon_view = R.id.native_icon_view;

    @IdRes
    public static int native_media_content_view = R.id.native_media_content_view;

    @IdRes
    public static int native_options_view = R.id.native_options_view;

    @IdRes
    public static int native_star_rating_view = R.id.native_star_rating_view;

    @IdRes
    public static int native_text_layout = R.id.native_text_layout;

    @IdRes
    public static int native_title_layout = R.id.native_title_layout;

    @IdRes
    public static int native_title_text_view = R.id.native_title_text_view;

    @IdRes
    public static int pixel = R.id.pixel;

    @IdRes
    public static int price = R.id.price;

    @IdRes
    public static int progress_bar = R.id.progress_bar;

    @IdRes
    public static int rating_bar = R.id.rating_bar;

    @IdRes
    public static int recycler_view = R.id.recycler_view;

    @IdRes
    public static int star_rating = R.id.star_rating;

    @IdRes
    public static int text = R.id.text;

    @IdRes
    public static int title = R.id.title;

    @IdRes
    public static int toolbar = R.id.toolbar;

    @IdRes
    public static int toolbar_title = R.id.toolbar_title;
}
