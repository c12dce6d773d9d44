package resources;

/**
 * Resource ids (layout), read from R when this class initializes.
 */
public abstract class LayoutResources {
    public static int appwidget_news_clock = R.layout.appwidget_news_clock;
}
