/*
 * Integer ids for layout resources, held as non-final public static fields, so readers get the
 * value stored at run time.
 */
package ui.resources;

public abstract class LayoutRes {
    public static int activity_native_ad_overlay = 2131558441;
    public static int fan_native = 2131558845;
    public static int fan_native_banner = 2131558846;
    public static int gnt_icon_ad = 2131559231;
    public static int gnt_native_banner_template_view = 2131559232;
    public static int gnt_native_full_template_view = 2131559233;
    public static int gnt_native_medium_template_view = 2131559234;
}
