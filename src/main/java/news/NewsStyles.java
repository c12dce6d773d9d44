package news;

/**
 * Resource ids (style) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class NewsStyles {
    public static int Theme_EET_News = 2132083650;
}
