/*
 * Holds named integer constants for dimensions as mutable static fields of an abstract holder
 * class, read elsewhere by field name; no logic runs here.
 */
package app.res2;

public abstract class DimenRes {
    /**
     * The seven compat_ fields take consecutive values from 2131165436 to 2131165442, so their
     * order here matches their numeric order.
     */
    public static int compat_button_inset_horizontal_material = 2131165436;
    public static int compat_button_inset_vertical_material = 2131165437;
    public static int compat_button_padding_horizontal_material = 2131165438;
    public static int compat_button_padding_vertical_material = 2131165439;
    public static int compat_control_corner_material = 2131165440;
    public static int compat_notification_large_icon_max_height = 2131165441;
    public static int compat_notification_large_icon_max_width = 2131165442;
    /**
     * The notification_ values rise with the field order but skip numbers, for example from
     * 2131166248 to 2131166250, so no value can be derived from another by adding a fixed offset.
     */
    public static int notification_action_icon_size = 2131166246;
    public static int notification_action_text_size = 2131166247;
    public static int notification_big_circle_margin = 2131166248;
    public static int notification_content_margin_start = 2131166250;
    public static int notification_large_icon_height = 2131166255;
    public static int notification_large_icon_width = 2131166256;
    public static int notification_main_column_padding_top = 2131166257;
    public static int notification_media_narrow_margin = 2131166262;
    public static int notification_right_icon_size = 2131166265;
    public static int notification_right_side_padding_top = 2131166266;
    public static int notification_small_icon_background_padding = 2131166267;
    public static int notification_small_icon_size_as_large = 2131166268;
    public static int notification_subtext_size = 2131166270;
    public static int notification_top_pad = 2131166271;
    public static int notification_top_pad_large_text = 2131166272;
}
