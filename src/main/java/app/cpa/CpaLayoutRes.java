/*
 * Holds the cpa feature's layout resource IDs in static int fields read from R when the class
 * initializes. Because the fields are non-final, callers read them at run time instead of inlining
 * them. There are two activity screens, one for a single offer and one for a list of offers, plus
 * three fragments, several container layouts each paired with a matching item layout, two offer
 * card sizes and two native layouts.
 */
package app.cpa;

import androidx.annotation.LayoutRes;

public abstract class CpaLayoutRes {

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer = R.layout.feature_cpa_activity_cpa_offer;

    /**
     * The eight layouts from here through the unordered list item share the prefix of the
     * single-offer screen above. Each names one block: app details, button, hero image, image,
     * spanned text, title, an unordered list and one entry of that list.
     */
    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_app_details = R.layout.feature_cpa_activity_cpa_offer_item_app_details;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_button = R.layout.feature_cpa_activity_cpa_offer_item_button;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_hero_image = R.layout.feature_cpa_activity_cpa_offer_item_hero_image;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_image = R.layout.feature_cpa_activity_cpa_offer_item_image;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_spanned = R.layout.feature_cpa_activity_cpa_offer_item_spanned;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_title = R.layout.feature_cpa_activity_cpa_offer_item_title;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_unordered_list = R.layout.feature_cpa_activity_cpa_offer_item_unordered_list;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offer_item_unordered_list_item = R.layout.feature_cpa_activity_cpa_offer_item_unordered_list_item;

    @LayoutRes
    public static int feature_cpa_activity_cpa_offers = R.layout.feature_cpa_activity_cpa_offers;

    /**
     * The item layout for the offers list screen declared just above, named with that screen's
     * prefix.
     */
    @LayoutRes
    public static int feature_cpa_activity_cpa_offers_item_cpa_offer = R.layout.feature_cpa_activity_cpa_offers_item_cpa_offer;

    @LayoutRes
    public static int feature_cpa_fragment_explore = R.layout.feature_cpa_fragment_explore;

    @LayoutRes
    public static int feature_cpa_fragment_top_level_category = R.layout.feature_cpa_fragment_top_level_category;

    @LayoutRes
    public static int feature_cpa_fragment_top_rated = R.layout.feature_cpa_fragment_top_rated;

    /**
     * Carousel, category and explore chips row each come as a container layout followed by a
     * matching _item layout.
     */
    @LayoutRes
    public static int feature_cpa_layout_carousel = R.layout.feature_cpa_layout_carousel;

    @LayoutRes
    public static int feature_cpa_layout_carousel_item = R.layout.feature_cpa_layout_carousel_item;

    @LayoutRes
    public static int feature_cpa_layout_category = R.layout.feature_cpa_layout_category;

    @LayoutRes
    public static int feature_cpa_layout_category_item = R.layout.feature_cpa_layout_category_item;

    @LayoutRes
    public static int feature_cpa_layout_explore_chips_row = R.layout.feature_cpa_layout_explore_chips_row;

    @LayoutRes
    public static int feature_cpa_layout_explore_chips_row_item = R.layout.feature_cpa_layout_explore_chips_row_item;

    /**
     * Large and small offer layouts, both named for the explore screen.
     */
    @LayoutRes
    public static int feature_cpa_layout_explore_large_cpa_offer = R.layout.feature_cpa_layout_explore_large_cpa_offer;

    @LayoutRes
    public static int feature_cpa_layout_explore_small_cpa_offer = R.layout.feature_cpa_layout_explore_small_cpa_offer;

    /**
     * Two native layout variants, banner and medium.
     */
    @LayoutRes
    public static int feature_cpa_native_banner = R.layout.feature_cpa_native_banner;

    @LayoutRes
    public static int feature_cpa_native_medium = R.layout.feature_cpa_native_medium;
}
