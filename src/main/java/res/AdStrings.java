package res;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class AdStrings {
    public static int action_search = 2132017233;
    public static int action_undo = 2132017239;
}
