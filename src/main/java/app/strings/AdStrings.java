package app.strings;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class AdStrings {
    public static int toast_an_error_occurred = 2132018349;
}
