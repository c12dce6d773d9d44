package resources;

/**
 * Resource ids (layout), read from R when this class initializes.
 */
public abstract class LayoutIds {
    public static int appwidget_news_clock = R.layout.appwidget_news_clock;
    public static int search_bar_remote_views = R.layout.search_bar_remote_views;
}
