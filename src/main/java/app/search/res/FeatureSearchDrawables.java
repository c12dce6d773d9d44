/*
 * Maps 15 drawable names for the search feature to int values in public static, non-final fields
 * of an abstract class; the values run consecutively from 2131231084 to 2131231098.
 */
package app.search.res;

public abstract class FeatureSearchDrawables {
    /**
     * Each bg_action entry has a plain and an _sq form, stored as separate fields one value apart.
     */
    public static int feature_search2_bg_action_voice_search = 2131231084;
    public static int feature_search2_bg_action_voice_search_sq = 2131231085;
    public static int feature_search2_bg_action_weather = 2131231086;
    public static int feature_search2_bg_action_weather_sq = 2131231087;
    public static int feature_search2_ic_action_voice_search = 2131231088;
    public static int feature_search2_ic_arrow_back_ios_24 = 2131231089;
    public static int feature_search2_ic_reactions = 2131231090;
    public static int feature_search2_ic_search_24 = 2131231091;
    public static int feature_search2_ic_search_mic_24 = 2131231092;
    public static int feature_search2_ic_suggest_topic_24 = 2131231093;
    public static int feature_search2_ic_suggest_trend_24 = 2131231094;
    public static int feature_search2_sponsored_posts_foreground = 2131231095;
    public static int feature_search2_tag_background = 2131231096;
    public static int feature_search2_text_chip_bg = 2131231097;
    public static int feature_search2_text_protection = 2131231098;
}
