package news;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class NewsStrings {
    public static int news_snack_unfollowed_article = 2132018176;
    public static int toast_failed_to_load_saved = 2132018353;
}
