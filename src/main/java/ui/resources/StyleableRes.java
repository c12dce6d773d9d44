/*
 * Attribute tables for custom views. Each int[] lists attribute ids in ascending order, and each
 * Name_attr constant is an index into the array of that name. Those indexes are used to read
 * values from the TypedArray returned by obtainStyledAttributes.
 */
package ui.resources;

public abstract class StyleableRes {
    public static int BannerAdView_adSize = 0;
    public static int BannerAdView_adUnitId = 1;
    public static int BannerAdView_autoLoad = 2;
    public static int BannerAdView_screenName = 3;
    public static int EetNativeAdView_adUnitId = 0;
    public static int EetNativeAdView_autoLoad = 1;
    public static int EetNativeAdView_nativeAdSize = 2;
    public static int EetNativeAdView_screenName = 3;
    public static int IconAdView_adChoicesPlacement = 1;
    public static int IconAdView_adCtaSize = 2;
    public static int IconAdView_adIconShapeAppearance = 3;
    public static int IconAdView_adIconSize = 4;
    public static int IconAdView_adLabelSize = 5;
    public static int IconAdView_adUnitId = 6;
    public static int IconAdView_android_lines = 0;
    public static int IconAdView_autoLoad = 7;
    public static int IconAdView_iconAdPlacement = 8;
    public static int IconAdView_screenName = 9;
    /**
     * One attribute id sits at different indexes in different arrays. 2130968636 is index 1 in
     * BannerAdView, 0 in EetNativeAdView and 6 in IconAdView, matching each array's adUnitId
     * constant, so an index fits only its own array.
     */
    public static int[] BannerAdView = {2130968635, 2130968636, 2130968712, 2130969960};
    public static int[] EetNativeAdView = {2130968636, 2130968712, 2130969814, 2130969960};
    /**
     * IconAdView has ten entries, indexed 0 to 9 by its ten constants, with
     * IconAdView_android_lines at index 0.
     */
    public static int[] IconAdView = {16843092, 2130968630, 2130968631, 2130968632, 2130968633, 2130968634, 2130968636, 2130968712, 2130969392, 2130969960};
    public static int[] TemplateView = {2130969316};
    public static int TemplateView_gnt_template_type = 0;
}
