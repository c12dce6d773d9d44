package app.errors;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class ErrorStringRes {
    public static int content_not_found_tap_to_try_again = 2132017418;
    public static int network_unavailable_tap_to_try_again = 2132018115;
}
