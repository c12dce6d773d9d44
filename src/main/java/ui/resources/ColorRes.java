/*
 * Integer ids for colour resources, kept as public static fields that are not final, so they are
 * read at run time rather than inlined into callers.
 */
package ui.resources;

public abstract class ColorRes {
    /**
     * The eight eet_ad_ ids are consecutive, 2131099937 through 2131099944.
     */
    public static int eet_ad_background = 2131099937;
    public static int eet_ad_badge_text = 2131099938;
    public static int eet_ad_body_text = 2131099939;
    public static int eet_ad_border = 2131099940;
    public static int eet_ad_button_background = 2131099941;
    public static int eet_ad_disclaimer_background = 2131099942;
    public static int eet_ad_disclaimer_text = 2131099943;
    public static int eet_ad_title_text = 2131099944;
    public static int gnt_blue = 2131100159;
    public static int gnt_gray = 2131100160;
    public static int gnt_green = 2131100161;
    public static int gnt_outline = 2131100162;
    public static int gnt_red = 2131100163;
}
