/*
 * Integer ids for string resources named for ad entries, app ids and policy URLs. Each value is an
 * id that must be resolved through the app's resources to get the text, not the text itself. The
 * fields are not final, so they are read at run time.
 */
package ui.resources;

public abstract class StringRes {
    public static int admob_app_id = 2132017261;
    public static int admob_app_open = 2132017262;
    public static int admob_banner = 2132017265;
    public static int admob_icon = 2132017266;
    public static int admob_interstitial = 2132017267;
    public static int admob_native = 2132017268;
    public static int admob_native_banner = 2132017270;
    public static int advertisement = 2132017275;
    public static int always = 2132017294;
    public static int continue_to = 2132017419;
    public static int eet_app_exit_ad_title = 2132017489;
    public static int facebook_app_id = 2132017502;
    public static int fan_native = 2132017507;
    public static int fan_native_banner = 2132017508;
    public static int privacy_policy_url = 2132018243;
    public static int terms_of_service_url = 2132018335;
}
