/*
 * Holds named integer constants for drawables as mutable static fields of an abstract holder
 * class, read elsewhere by field name.
 */
package app.res2;

public abstract class DrawableRes {
    /**
     * The six ic_call_ fields hold consecutive values from 2131231253 to 2131231258, and each one
     * is followed directly by its _low variant.
     */
    public static int ic_call_answer = 2131231253;
    public static int ic_call_answer_low = 2131231254;
    public static int ic_call_answer_video = 2131231255;
    public static int ic_call_answer_video_low = 2131231256;
    public static int ic_call_decline = 2131231257;
    public static int ic_call_decline_low = 2131231258;
    public static int notification_action_background = 2131231808;
    public static int notification_bg = 2131231809;
    public static int notification_bg_low = 2131231810;
    public static int notification_bg_low_normal = 2131231811;
    public static int notification_bg_low_pressed = 2131231812;
    public static int notification_bg_normal = 2131231813;
    public static int notification_bg_normal_pressed = 2131231814;
    /**
     * Values rise with the field order, but no field here holds 2131231815, so
     * notification_icon_background is not one more than notification_bg_normal_pressed.
     */
    public static int notification_icon_background = 2131231816;
    public static int notification_oversize_large_icon_bg = 2131231817;
    public static int notification_template_icon_bg = 2131231818;
    public static int notification_template_icon_low_bg = 2131231819;
    public static int notification_tile_bg = 2131231820;
    public static int notify_panel_notification_icon_bg = 2131231821;
}
