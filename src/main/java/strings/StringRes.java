package strings;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class StringRes {
    public static int feature_wallpapers_activity_label = 2132017682;
    public static int wallpaper_instructions = 2132018514;
    public static int wallpaper_load_fail = 2132018515;
    public static int which_wallpaper_dialog_title = 2132018538;
    public static int which_wallpaper_option_home_screen = 2132018539;
    public static int which_wallpaper_option_home_screen_and_lock_screen = 2132018540;
    public static int which_wallpaper_option_lock_screen = 2132018541;
}
