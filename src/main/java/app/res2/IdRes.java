/*
 * Holds named integer constants for view and tag identifiers as mutable static fields of an
 * abstract holder class. Values rise strictly down the list, so each field holds a distinct number
 * and code that compares or stores them can rely on no two being equal.
 */
package app.res2;

public abstract class IdRes {
    /**
     * accessibility_action_clickable_span sits just before the numbered custom actions, and no
     * field here holds 2131361827.
     */
    public static int accessibility_action_clickable_span = 2131361826;
    /**
     * The 32 custom action fields, numbered 0 to 31, are ordered by their names as text rather
     * than by number, and their values follow that text order: _1 is 2131361829, _10 is
     * 2131361830, and _9 comes last at 2131361859.
     */
    public static int accessibility_custom_action_0 = 2131361828;
    public static int accessibility_custom_action_1 = 2131361829;
    public static int accessibility_custom_action_10 = 2131361830;
    public static int accessibility_custom_action_11 = 2131361831;
    public static int accessibility_custom_action_12 = 2131361832;
    public static int accessibility_custom_action_13 = 2131361833;
    public static int accessibility_custom_action_14 = 2131361834;
    public static int accessibility_custom_action_15 = 2131361835;
    public static int accessibility_custom_action_16 = 2131361836;
    public static int accessibility_custom_action_17 = 2131361837;
    public static int accessibility_custom_action_18 = 2131361838;
    public static int accessibility_custom_action_19 = 2131361839;
    /**
     * Because of that text order, _2 comes after _19 and takes 2131361840, so the value for action
     * n is not a base plus n; code must pick the field by name.
     */
    public static int accessibility_custom_action_2 = 2131361840;
    public static int accessibility_custom_action_20 = 2131361841;
    public static int accessibility_custom_action_21 = 2131361842;
    public static int accessibility_custom_action_22 = 2131361843;
    public static int accessibility_custom_action_23 = 2131361844;
    public static int accessibility_custom_action_24 = 2131361845;
    public static int accessibility_custom_action_25 = 2131361846;
    public static int accessibility_custom_action_26 = 2131361847;
    public static int accessibility_custom_action_27 = 2131361848;
    public static int accessibility_custom_action_28 = 2131361849;
    public static int accessibility_custom_action_29 = 2131361850;
    public static int accessibility_custom_action_3 = 2131361851;
    public static int accessibility_custom_action_30 = 2131361852;
    public static int accessibility_custom_action_31 = 2131361853;
    public static int accessibility_custom_action_4 = 2131361854;
    public static int accessibility_custom_action_5 = 2131361855;
    public static int accessibility_custom_action_6 = 2131361856;
    public static int accessibility_custom_action_7 = 2131361857;
    public static int accessibility_custom_action_8 = 2131361858;
    public static int accessibility_custom_action_9 = 2131361859;
    /**
     * From here the fields keep alphabetical order by name with rising values, and there are gaps
     * between many of them.
     */
    public static int action_container = 2131361881;
    public static int action_divider = 2131361886;
    public static int action_image = 2131361887;
    public static int action_text = 2131361905;
    public static int actions = 2131361907;
    public static int async = 2131361983;
    public static int blocking = 2131362009;
    public static int chronometer = 2131362182;
    public static int dialog_button = 2131362363;
    public static int edit_text_id = 2131362393;
    public static int forever = 2131362446;
    public static int hide_ime_id = 2131362474;
    public static int icon = 2131362484;
    public static int icon_group = 2131362488;
    public static int info = 2131362503;
    public static int italic = 2131362511;
    /**
     * line1 and line3 hold the consecutive values 2131362548 and 2131362549, and no line2 field
     * sits between them.
     */
    public static int line1 = 2131362548;
    public static int line3 = 2131362549;
    public static int normal = 2131362862;
    public static int notification_background = 2131362865;
    public static int notification_main_column = 2131362868;
    public static int notification_main_column_container = 2131362869;
    public static int right_icon = 2131362977;
    public static int right_side = 2131362978;
    /**
     * The fourteen fields from tag_accessibility_actions to tag_unhandled_key_listeners take the
     * consecutive values 2131363123 through 2131363136.
     */
    public static int tag_accessibility_actions = 2131363123;
    public static int tag_accessibility_clickable_spans = 2131363124;
    public static int tag_accessibility_heading = 2131363125;
    public static int tag_accessibility_pane_title = 2131363126;
    public static int tag_compat_insets_dispatch = 2131363127;
    public static int tag_on_apply_window_listener = 2131363128;
    public static int tag_on_receive_content_listener = 2131363129;
    public static int tag_on_receive_content_mime_types = 2131363130;
    public static int tag_screen_reader_focusable = 2131363131;
    public static int tag_state_description = 2131363132;
    public static int tag_system_bar_state_monitor = 2131363133;
    public static int tag_transition_group = 2131363134;
    public static int tag_unhandled_key_event_manager = 2131363135;
    public static int tag_unhandled_key_listeners = 2131363136;
    /**
     * This field takes 2131363138 and skips 2131363137, so it is the one tag_ field not adjacent
     * to the others.
     */
    public static int tag_window_insets_animation_callback = 2131363138;
    public static int text = 2131363141;
    public static int text2 = 2131363143;
    public static int time = 2131363169;
    public static int title = 2131363170;
}
