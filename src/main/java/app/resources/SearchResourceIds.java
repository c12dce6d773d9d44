/*
 * Gives each drawable resource name a fixed integer. As in the other pinned id classes, the fields
 * are static and non-final, so they are read at run time rather than inlined, and they can be
 * reassigned.
 */
package app.resources;

/**
 * Resource ids (drawable) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class SearchResourceIds {
    /**
     * Values rise with the names but are spaced unevenly, so each must be read through its own
     * field.
     */
    public static int feature_search_aw_ic_app = 2131231100;
    public static int ic_baseline_block_24 = 2131231182;
    public static int ic_baseline_content_copy_24 = 2131231191;
    public static int ic_baseline_my_location_24 = 2131231217;
    public static int ic_baseline_open_in_new_24 = 2131231221;
    public static int ic_baseline_push_pin_24 = 2131231226;
    public static int ic_baseline_share_24 = 2131231237;
    public static int ic_news_location_search_empty = 2131231301;
    public static int ic_news_nav_following = 2131231304;
    public static int ic_news_nav_local = 2131231305;
    public static int ic_news_nav_trending = 2131231307;
    public static int ic_news_star_empty_24 = 2131231313;
    public static int ic_news_star_filled_24 = 2131231314;
    public static int ic_stat_newspaper = 2131231393;
}
