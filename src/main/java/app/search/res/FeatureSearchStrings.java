/*
 * Maps 51 string names used by the search feature to int values in public static, non-final fields
 * of an abstract class. Unlike the color and layout classes, the values are not one continuous
 * run: the feature_search2_ names form one consecutive block, and the other names sit at separate
 * values below and above it.
 */
package app.search.res;

public abstract class FeatureSearchStrings {
    /**
     * The five fields before the feature_search2_ block are not consecutive with each other:
     * 2132017252 is followed by 2132017271, then the admob_ entries step by one to 2132017274.
     */
    public static int activity_title_web_articles_list = 2132017252;
    public static int admob_native_search = 2132017271;
    public static int admob_native_search_banner = 2132017272;
    public static int admob_native_spoco = 2132017273;
    public static int admob_native_spoco_push = 2132017274;
    /**
     * From here the feature_search2_ values rise by one per field up to 2132017661, 44 fields in
     * all; the first twelve are action_ entries in subtitle and title pairs, subtitle first in
     * each pair.
     */
    public static int feature_search2_action_cpa_offers_subtitle = 2132017618;
    public static int feature_search2_action_cpa_offers_title = 2132017619;
    public static int feature_search2_action_games_subtitle = 2132017620;
    public static int feature_search2_action_games_title = 2132017621;
    public static int feature_search2_action_notes_subtitle = 2132017622;
    public static int feature_search2_action_notes_title = 2132017623;
    public static int feature_search2_action_voice_search_subtitle = 2132017624;
    public static int feature_search2_action_voice_search_title = 2132017625;
    public static int feature_search2_action_wallpapers_subtitle = 2132017626;
    public static int feature_search2_action_wallpapers_title = 2132017627;
    public static int feature_search2_action_weather_subtitle = 2132017628;
    public static int feature_search2_action_weather_title = 2132017629;
    public static int feature_search2_activity_description = 2132017630;
    public static int feature_search2_activity_title = 2132017631;
    public static int feature_search2_empty_no_content = 2132017632;
    public static int feature_search2_empty_no_suggest = 2132017633;
    public static int feature_search2_news_category_view_more = 2132017634;
    /**
     * 15 of the 24 section_ names end in _news_title, and sponsored_posts_title also has an _alt
     * form with its own value.
     */
    public static int feature_search2_section_app_features_title = 2132017635;
    public static int feature_search2_section_business_news_title = 2132017636;
    public static int feature_search2_section_cpa_offers_title = 2132017637;
    public static int feature_search2_section_crypto_news_title = 2132017638;
    public static int feature_search2_section_entertainment_news_title = 2132017639;
    public static int feature_search2_section_finance_news_title = 2132017640;
    public static int feature_search2_section_food_news_title = 2132017641;
    public static int feature_search2_section_health_news_title = 2132017642;
    public static int feature_search2_section_local_news_title = 2132017643;
    public static int feature_search2_section_national_news_title = 2132017644;
    public static int feature_search2_section_political_news_title = 2132017645;
    public static int feature_search2_section_related_articles_title = 2132017646;
    public static int feature_search2_section_science_news_title = 2132017647;
    public static int feature_search2_section_sponsored_links_title = 2132017648;
    public static int feature_search2_section_sponsored_posts_title = 2132017649;
    public static int feature_search2_section_sponsored_posts_title_alt = 2132017650;
    public static int feature_search2_section_sports_news_title = 2132017651;
    public static int feature_search2_section_suggest_title = 2132017652;
    public static int feature_search2_section_technology_news_title = 2132017653;
    public static int feature_search2_section_top_stories_title = 2132017654;
    public static int feature_search2_section_travel_news_title = 2132017655;
    public static int feature_search2_section_trends_title = 2132017656;
    public static int feature_search2_section_video_news_title = 2132017657;
    public static int feature_search2_section_world_news_title = 2132017658;
    /**
     * suggest_uninstall comes as a base entry plus dialog_message and dialog_title entries, at
     * three consecutive values.
     */
    public static int feature_search2_suggest_uninstall = 2132017659;
    public static int feature_search2_suggest_uninstall_dialog_message = 2132017660;
    public static int feature_search2_suggest_uninstall_dialog_title = 2132017661;
    /**
     * The two toast_ fields lie above the block and are 7 apart, 2132018358 and 2132018365, so
     * they are not neighbours in value.
     */
    public static int toast_network_unavailable = 2132018358;
    public static int toast_service_unavailable = 2132018365;
}
