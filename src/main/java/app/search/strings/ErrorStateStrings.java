package app.search.strings;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class ErrorStateStrings {
    public static int feature_search2_empty_no_content = 2132017632;
}
