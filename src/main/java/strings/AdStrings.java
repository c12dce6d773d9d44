package strings;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class AdStrings {
    public static int action_back = 2132017200;
    public static int action_continue = 2132017202;
    public static int action_retry = 2132017230;
    public static int action_search = 2132017233;
    public static int toast_an_error_occurred = 2132018349;
}
