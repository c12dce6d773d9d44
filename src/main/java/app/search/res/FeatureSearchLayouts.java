/*
 * Maps 46 layout names for the search feature to int values in public static, non-final fields of
 * an abstract class, so code reads them without an instance. The values run consecutively, one per
 * field, from 2131558871 to 2131558916.
 */
package app.search.res;

public abstract class FeatureSearchLayouts {
    /**
     * The first five fields carry the activity_ prefix; search has three forms, plain, alt and
     * alt_b, each with its own value.
     */
    public static int feature_search2_activity_manage_topics = 2131558871;
    public static int feature_search2_activity_search = 2131558872;
    public static int feature_search2_activity_search_alt = 2131558873;
    public static int feature_search2_activity_search_alt_b = 2131558874;
    public static int feature_search2_activity_sponsored_post = 2131558875;
    /**
     * bottom_actions_bar is the only field here with neither the activity_ nor the item_ prefix.
     */
    public static int feature_search2_bottom_actions_bar = 2131558876;
    /**
     * From here to the end all 40 fields carry the item_ prefix.
     */
    public static int feature_search2_item_action_card_full_bleed = 2131558877;
    public static int feature_search2_item_action_card_icon = 2131558878;
    public static int feature_search2_item_action_card_weather = 2131558879;
    public static int feature_search2_item_action_cards = 2131558880;
    public static int feature_search2_item_article_image = 2131558881;
    public static int feature_search2_item_article_metadata = 2131558882;
    public static int feature_search2_item_article_pixel = 2131558883;
    public static int feature_search2_item_article_text = 2131558884;
    public static int feature_search2_item_card_group_bottom = 2131558885;
    public static int feature_search2_item_card_group_top = 2131558886;
    public static int feature_search2_item_cpa_offer = 2131558887;
    public static int feature_search2_item_cpa_offers = 2131558888;
    public static int feature_search2_item_divider = 2131558889;
    public static int feature_search2_item_empty = 2131558890;
    public static int feature_search2_item_loading = 2131558891;
    /**
     * Four native_ entries follow; the two banner forms differ only by the trailing 50 or 90 in
     * their names.
     */
    public static int feature_search2_item_native_ad_frame = 2131558892;
    public static int feature_search2_item_native_banner_50 = 2131558893;
    public static int feature_search2_item_native_banner_90 = 2131558894;
    public static int feature_search2_item_native_medium = 2131558895;
    /**
     * The alt and alt_b suffixes recur for news_article, sponsored_links_row and sponsored_post;
     * each variant is a separate field, so picking a variant means picking a different constant,
     * e.g. news_article 2131558896, alt 2131558897, alt_b 2131558898.
     */
    public static int feature_search2_item_news_article = 2131558896;
    public static int feature_search2_item_news_article_alt = 2131558897;
    public static int feature_search2_item_news_article_alt_b = 2131558898;
    public static int feature_search2_item_news_section_chip = 2131558899;
    public static int feature_search2_item_news_section_header = 2131558900;
    /**
     * search_history has a plain and an alt_b form but no alt form.
     */
    public static int feature_search2_item_search_history = 2131558901;
    public static int feature_search2_item_search_history_alt_b = 2131558902;
    public static int feature_search2_item_section_title_large = 2131558903;
    public static int feature_search2_item_section_title_small = 2131558904;
    public static int feature_search2_item_sponsored_link_chip = 2131558905;
    public static int feature_search2_item_sponsored_link_icon = 2131558906;
    public static int feature_search2_item_sponsored_link_icon_alt = 2131558907;
    public static int feature_search2_item_sponsored_links_group = 2131558908;
    public static int feature_search2_item_sponsored_links_row = 2131558909;
    public static int feature_search2_item_sponsored_links_row_alt = 2131558910;
    public static int feature_search2_item_sponsored_links_row_alt_b = 2131558911;
    public static int feature_search2_item_sponsored_post = 2131558912;
    public static int feature_search2_item_sponsored_post_alt = 2131558913;
    public static int feature_search2_item_sponsored_post_alt_b = 2131558914;
    public static int feature_search2_item_suggest = 2131558915;
    public static int feature_search2_item_trending_searches = 2131558916;
}
