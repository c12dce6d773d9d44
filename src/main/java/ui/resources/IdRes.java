/*
 * Integer view ids, one public static int per name. None is final, so Java does not inline them,
 * and every reader sees the value currently stored, including any assignment made at run time. The
 * values rise in step with the alphabetical order of the names.
 */
package ui.resources;

public abstract class IdRes {
    /**
     * The thirteen ad_ entries take consecutive ids from 2131361911 to 2131361923.
     */
    public static int ad_call_to_action = 2131361911;
    public static int ad_card = 2131361912;
    public static int ad_choices = 2131361913;
    public static int ad_choices_container = 2131361914;
    public static int ad_close = 2131361915;
    public static int ad_disclaimer = 2131361916;
    public static int ad_frame = 2131361917;
    public static int ad_icon = 2131361918;
    public static int ad_label = 2131361919;
    public static int ad_notification_view = 2131361920;
    public static int ad_rating_bar = 2131361921;
    public static int ad_unit = 2131361922;
    public static int ad_view = 2131361923;
    public static int background = 2131361992;
    public static int banner = 2131362001;
    public static int body = 2131362010;
    public static int bottom_left = 2131362017;
    public static int bottom_right = 2131362019;
    public static int browser = 2131362030;
    public static int card_top_guideline = 2131362055;
    public static int content = 2131362317;
    /**
     * The five continue_ entries are consecutive, 2131362323 through 2131362327.
     */
    public static int continue_arrow = 2131362323;
    public static int continue_button = 2131362324;
    public static int continue_icon = 2131362325;
    public static int continue_subtitle = 2131362326;
    public static int continue_title = 2131362327;
    public static int cta = 2131362334;
    public static int flow = 2131362439;
    public static int folder = 2131362440;
    public static int full = 2131362453;
    public static int headline = 2131362470;
    public static int home = 2131362477;
    /**
     * icon, icon_ad_container and icon_ad_view are three consecutive ids starting at 2131362484.
     */
    public static int icon = 2131362484;
    public static int icon_ad_container = 2131362485;
    public static int icon_ad_view = 2131362486;
    public static int lockscreen = 2131362555;
    public static int media_view = 2131362777;
    public static int medium = 2131362778;
    public static int middle = 2131362784;
    public static int minus_one = 2131362786;
    /**
     * The eight native_ad_ entries lie between 2131362824 and 2131362833.
     */
    public static int native_ad_body = 2131362824;
    public static int native_ad_call_to_action = 2131362825;
    public static int native_ad_icon = 2131362827;
    public static int native_ad_media = 2131362828;
    public static int native_ad_social_context = 2131362829;
    public static int native_ad_sponsored_label = 2131362830;
    public static int native_ad_title = 2131362831;
    public static int native_ad_view = 2131362833;
    public static int native_icon_view = 2131362839;
    public static int notification = 2131362864;
    public static int primary = 2131362938;
    public static int progress_bar = 2131362941;
    public static int rating_bar = 2131362954;
    public static int row_two = 2131362987;
    public static int search = 2131363004;
    public static int secondary = 2131363034;
    public static int share = 2131363044;
    public static int store = 2131363102;
    /**
     * top_left and top_right are adjacent ids, unlike bottom_left and bottom_right, which differ
     * by two.
     */
    public static int top_left = 2131363181;
    public static int top_right = 2131363182;
    public static int unspecified = 2131363206;
}
