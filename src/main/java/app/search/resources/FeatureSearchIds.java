/*
 * Integer ids for the search feature's voice search, bottom navigation, component title and error
 * strings. The values run consecutively from 2132017662 to 2132017673, one per field, in
 * declaration order. The fields are static but not final, so any code can reassign them.
 */
package app.search.resources;

public abstract class FeatureSearchIds {
    public static int feature_search3_action_subtitle_voice_search = 2132017662;
    public static int feature_search3_action_title_voice_search = 2132017663;
    public static int feature_search3_bottom_nav_home = 2132017664;
    public static int feature_search3_bottom_nav_more = 2132017665;
    public static int feature_search3_bottom_nav_news = 2132017666;
    /**
     * Six component title ids follow, continuing the same consecutive run.
     */
    public static int feature_search3_component_title_featured_stories = 2132017667;
    public static int feature_search3_component_title_popular_sites = 2132017668;
    public static int feature_search3_component_title_quick_actions = 2132017669;
    public static int feature_search3_component_title_recommended_apps = 2132017670;
    public static int feature_search3_component_title_top_stories = 2132017671;
    public static int feature_search3_component_title_trending_now = 2132017672;
    public static int feature_search3_error_message = 2132017673;
}
