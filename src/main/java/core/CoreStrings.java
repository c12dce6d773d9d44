package core;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class CoreStrings {
    public static int toast_activity_not_found = 2132018348;
}
