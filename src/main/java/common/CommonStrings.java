package common;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class CommonStrings {
    public static int action_undo = 2132017239;
}
