package app.common.res;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class ErrorStringRes {
    public static int reaction_label_format = 2132018251;
}
