package ui.strings;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class AdStrings {
    public static int toast_press_back_again_to_exit = 2132018363;
}
