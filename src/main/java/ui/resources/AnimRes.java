package ui.resources;

/**
 * Animation resource IDs. Each value must equal the ID in the packaged resources.
 */
public abstract class AnimRes {
    public static int app_open_ads_translate = 2130771980;
    public static int app_open_ads_translate_continue = 2130771981;
}
