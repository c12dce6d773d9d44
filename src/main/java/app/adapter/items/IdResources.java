/*
 * Named int fields, one per name, whose values rise as the names sort as Java strings. The fields
 * are static but not final, so they are not compile-time constants: each use reads the current
 * value, and any code can reassign one, changing what every later reader sees.
 */
package app.adapter.items;

/**
 * Abstract and holding only static fields, so it cannot be instantiated directly and serves only
 * as a holder for these values.
 */
public abstract class IdResources {
    /**
     * Values are not contiguous: 2131361827 is skipped between this field and the next, and wider
     * gaps follow, such as 2131361872 to 2131361881 between action_bar_title and action_container.
     */
    public static int accessibility_action_clickable_span = 2131361826;
    public static int accessibility_custom_action_0 = 2131361828;
    /**
     * String order puts _10 through _19 between _1 and _2, so _1 is 2131361829, _10 to _19 take
     * 2131361830 to 2131361839, and _2 is 2131361840; a field added here must fit that order to
     * keep the values rising.
     */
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
    public static int action_bar = 2131361866;
    public static int action_bar_activity_content = 2131361867;
    public static int action_bar_container = 2131361868;
    public static int action_bar_root = 2131361869;
    public static int action_bar_spinner = 2131361870;
    public static int action_bar_subtitle = 2131361871;
    public static int action_bar_title = 2131361872;
    public static int action_container = 2131361881;
    public static int action_context_bar = 2131361882;
    public static int action_divider = 2131361886;
    public static int action_image = 2131361887;
    public static int action_menu_divider = 2131361888;
    public static int action_menu_presenter = 2131361889;
    public static int action_mode_bar = 2131361891;
    public static int action_mode_bar_stub = 2131361892;
    public static int action_mode_close_button = 2131361893;
    /**
     * action_text sorts before actions because the underscore code unit is lower than s, which is
     * why 2131361905 comes before 2131361907.
     */
    public static int action_text = 2131361905;
    public static int actions = 2131361907;
    public static int activity_chooser_view_content = 2131361910;
    public static int add = 2131361924;
    public static int alertTitle = 2131361931;
    public static int async = 2131361983;
    public static int blocking = 2131362009;
    public static int buttonPanel = 2131362043;
    public static int checkbox = 2131362087;
    public static int checked = 2131362088;
    public static int chronometer = 2131362182;
    public static int content = 2131362317;
    public static int contentPanel = 2131362318;
    public static int custom = 2131362336;
    public static int customPanel = 2131362337;
    public static int decor_content_parent = 2131362347;
    public static int default_activity_button = 2131362349;
    public static int dialog_button = 2131362363;
    public static int edit_query = 2131362392;
    /**
     * expand_activities_button sorts before expanded_menu because the underscore is lower than e,
     * matching 2131362414 before 2131362415.
     */
    public static int expand_activities_button = 2131362414;
    public static int expanded_menu = 2131362415;
    public static int fastadapter_item = 2131362419;
    public static int fastadapter_item_adapter = 2131362420;
    public static int forever = 2131362446;
    public static int fragment_container_view_tag = 2131362450;
    public static int group_divider = 2131362463;
    public static int home = 2131362477;
    public static int icon = 2131362484;
    public static int icon_group = 2131362488;
    public static int image = 2131362494;
    public static int info = 2131362503;
    public static int italic = 2131362511;
    public static int item_touch_helper_previous_elevation = 2131362521;
    /**
     * line1 and line3 take consecutive values, 2131362548 and 2131362549, with no field between
     * them.
     */
    public static int line1 = 2131362548;
    public static int line3 = 2131362549;
    /**
     * Upper-case letters sort before the underscore, so listMode (2131362551) comes before
     * list_item (2131362552).
     */
    public static int listMode = 2131362551;
    public static int list_item = 2131362552;
    /**
     * The values jump by 230 here, from 2131362552 for list_item to 2131362782 for message.
     */
    public static int message = 2131362782;
    public static int multiply = 2131362822;
    public static int none = 2131362861;
    public static int normal = 2131362862;
    public static int notification_background = 2131362865;
    public static int notification_main_column = 2131362868;
    public static int notification_main_column_container = 2131362869;
    public static int off = 2131362872;
    public static int on = 2131362873;
    public static int parentPanel = 2131362907;
    public static int progress_circular = 2131362942;
    public static int progress_horizontal = 2131362943;
    public static int radio = 2131362950;
    public static int right_icon = 2131362977;
    public static int right_side = 2131362978;
    public static int screen = 2131362997;
    public static int scrollIndicatorDown = 2131363000;
    public static int scrollIndicatorUp = 2131363001;
    public static int scrollView = 2131363002;
    public static int search_badge = 2131363008;
    public static int search_bar = 2131363009;
    public static int search_button = 2131363011;
    public static int search_close_btn = 2131363013;
    public static int search_edit_frame = 2131363017;
    public static int search_go_btn = 2131363019;
    public static int search_mag_icon = 2131363021;
    public static int search_plate = 2131363025;
    public static int search_src_text = 2131363029;
    public static int search_voice_btn = 2131363031;
    public static int select_dialog_listview = 2131363038;
    public static int shortcut = 2131363051;
    public static int spacer = 2131363073;
    public static int special_effects_controller_view_tag = 2131363074;
    public static int split_action_bar = 2131363078;
    public static int src_atop = 2131363088;
    public static int src_in = 2131363089;
    public static int src_over = 2131363090;
    public static int submenuarrow = 2131363104;
    public static int submit_area = 2131363106;
    public static int tabMode = 2131363117;
    public static int tag_accessibility_actions = 2131363123;
    public static int tag_accessibility_clickable_spans = 2131363124;
    public static int tag_accessibility_heading = 2131363125;
    public static int tag_accessibility_pane_title = 2131363126;
    public static int tag_on_apply_window_listener = 2131363128;
    public static int tag_on_receive_content_listener = 2131363129;
    public static int tag_on_receive_content_mime_types = 2131363130;
    public static int tag_screen_reader_focusable = 2131363131;
    public static int tag_state_description = 2131363132;
    public static int tag_transition_group = 2131363134;
    public static int tag_unhandled_key_event_manager = 2131363135;
    public static int tag_unhandled_key_listeners = 2131363136;
    public static int tag_window_insets_animation_callback = 2131363138;
    public static int text = 2131363141;
    /**
     * Digits sort before letters, so text2 (2131363143) lies between text (2131363141) and
     * textSpacerNoButtons (2131363145), and 2131363142 is skipped.
     */
    public static int text2 = 2131363143;
    public static int textSpacerNoButtons = 2131363145;
    public static int textSpacerNoTitle = 2131363146;
    public static int time = 2131363169;
    public static int title = 2131363170;
    /**
     * titleDividerNoCustom sorts between title and title_template because D is below the
     * underscore, giving 2131363170, 2131363171 and 2131363172 in that order.
     */
    public static int titleDividerNoCustom = 2131363171;
    public static int title_template = 2131363172;
    public static int topPanel = 2131363178;
    public static int unchecked = 2131363200;
    public static int uniform = 2131363201;
    public static int up = 2131363207;
    public static int view_tree_lifecycle_owner = 2131363215;
    public static int view_tree_on_back_pressed_dispatcher_owner = 2131363216;
    public static int view_tree_saved_state_registry_owner = 2131363217;
    public static int view_tree_view_model_store_owner = 2131363218;
    public static int visible_removing_fragment_view_tag = 2131363226;
    /**
     * The last field in string order holds the largest value, 2131363268; every value here is
     * positive and fits in an int.
     */
    public static int wrap_content = 2131363268;
}
