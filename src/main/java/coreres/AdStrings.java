package coreres;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class AdStrings {
    public static int toast_activity_not_found = 2132018348;
    public static int toast_an_error_occurred = 2132018349;
    public static int toast_item_unavailable = 2132018357;
}
