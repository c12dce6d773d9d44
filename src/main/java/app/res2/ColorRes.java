/*
 * Holds six named integer constants for colors as mutable static fields of an abstract holder
 * class; nothing here reads or changes them.
 */
package app.res2;

public abstract class ColorRes {
    public static int androidx_core_ripple_material_light = 2131099706;
    public static int androidx_core_secondary_text_default_material_light = 2131099707;
    public static int call_notification_answer_color = 2131099766;
    public static int call_notification_decline_color = 2131099767;
    public static int notification_action_color_filter = 2131101298;
    public static int notification_icon_bg_color = 2131101299;
}
