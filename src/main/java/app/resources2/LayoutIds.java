/*
 * Copies layout ids from R into static fields when this class is first initialized. The fields are
 * not final, so callers read the copy held here, and reassigning one changes that copy, not R.
 */
package app.resources2;

/**
 * Resource ids (layout), read from R when this class initializes.
 */
public abstract class LayoutIds {
    /**
     * Unqualified R has no import here, so it is the R class of this same package.
     */
    public static int ccv_card_bottom = R.layout.ccv_card_bottom;
    public static int ccv_card_top = R.layout.ccv_card_top;
    public static int ccv_clock = R.layout.ccv_clock;
    public static int ccv_cpa_offer = R.layout.ccv_cpa_offer;
    public static int ccv_current_weather = R.layout.ccv_current_weather;
    public static int ccv_mini_games_entry_card = R.layout.ccv_mini_games_entry_card;
    public static int ccv_news_article = R.layout.ccv_news_article;
    public static int ccv_news_article_last = R.layout.ccv_news_article_last;
    public static int ccv_recent_source = R.layout.ccv_recent_source;
    public static int ccv_recent_sources = R.layout.ccv_recent_sources;
    public static int ccv_sponsored_post = R.layout.ccv_sponsored_post;
    public static int ccv_sponsored_post_last = R.layout.ccv_sponsored_post_last;
    public static int ccv_widget_local_news = R.layout.ccv_widget_local_news;
    public static int ccv_widget_top_stories = R.layout.ccv_widget_top_stories;
}
