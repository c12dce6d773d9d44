/*
 * Holds a flat table of named int keys: one public static field per name, with no methods and no
 * logic. Callers read a field through the class, as in StringResources.cancel, and hand the number
 * to whatever resolves it; nothing here turns a key into text. As declared, the 536 values are
 * distinct and rise strictly from top to bottom, while the names run in character-code order. The
 * step between neighbours ranges from 1 to 174, so no key can be worked out from another. Each
 * field gets its value when the class is initialized and stays writable after that.
 */
package app.resources3;

/**
 * Abstract with no abstract members, so new StringResources() won't compile, while every field
 * stays reachable through the class name. Static fields belong to this class alone: a subclass
 * would share these same fields rather than get its own copies, so a write through any path is
 * seen by every reader.
 */
public abstract class StringResources {

    /**
     * First and smallest value, 2132017152, and the only name starting with a capital; capitals
     * sort before lowercase by character code, which is why it leads the list. No field here is
     * final, so none is a compile-time constant. They can't be switch case labels or annotation
     * elements, and each read fetches the current value instead of one inlined by the compiler.
     * The static initializer assigns the declared values on first use of the class; the default 0
     * shows only to code that reads a field while that initialization is still running.
     */
    public static int CronetProviderClassName = 2132017152;
    /**
     * Steps 5 past the line above (2132017157 - 2132017152). From here, every line down to
     * abc_shareactionprovider_share_with_application adds exactly 1, giving 26 fields on
     * 2132017157 through 2132017182. That adjacency is only a property of these literals; code
     * that reaches the next key by adding 1 breaks at the first gap.
     */
    public static int abc_action_bar_home_description = 2132017157;
    public static int abc_action_bar_up_description = 2132017158;
    public static int abc_action_menu_overflow_description = 2132017159;
    public static int abc_action_mode_done = 2132017160;
    public static int abc_activity_chooser_view_see_all = 2132017161;
    public static int abc_activitychooserview_choose_application = 2132017162;
    public static int abc_capital_off = 2132017163;
    public static int abc_capital_on = 2132017164;
    public static int abc_menu_alt_shortcut_label = 2132017165;
    public static int abc_menu_ctrl_shortcut_label = 2132017166;
    public static int abc_menu_delete_shortcut_label = 2132017167;
    public static int abc_menu_enter_shortcut_label = 2132017168;
    public static int abc_menu_function_shortcut_label = 2132017169;
    public static int abc_menu_meta_shortcut_label = 2132017170;
    public static int abc_menu_shift_shortcut_label = 2132017171;
    public static int abc_menu_space_shortcut_label = 2132017172;
    public static int abc_menu_sym_shortcut_label = 2132017173;
    public static int abc_prepend_shortcut_label = 2132017174;
    public static int abc_search_hint = 2132017175;
    public static int abc_searchview_description_clear = 2132017176;
    public static int abc_searchview_description_query = 2132017177;
    public static int abc_searchview_description_search = 2132017178;
    public static int abc_searchview_description_submit = 2132017179;
    public static int abc_searchview_description_voice = 2132017180;
    public static int abc_shareactionprovider_share_with = 2132017181;
    public static int abc_shareactionprovider_share_with_application = 2132017182;
    /**
     * Gap of 13 after the line above (2132017195 - 2132017182), although both names share the abc_
     * prefix, so a common prefix never promises neighbouring values.
     */
    public static int abc_toolbar_collapse_description = 2132017195;
    public static int about = 2132017196;
    public static int about_us = 2132017197;
    /**
     * The action_ names span 2132017200 to 2132017239, which is 40 numbers, but only 30 fields sit
     * in that span. The other ten match no name here, so walking the span number by number meets
     * values that have no field.
     */
    public static int action_back = 2132017200;
    /**
     * Not the same key as close further down: 2132017201 here against 2132017352 there, so similar
     * names must be matched exactly, field by field.
     */
    public static int action_close = 2132017201;
    public static int action_continue = 2132017202;
    /**
     * action_copy is 2132017203, while copy is 2132017420 and copy_toast_msg is 2132017421.
     * Swapping one for another still compiles but yields a different key.
     */
    public static int action_copy = 2132017203;
    public static int action_delete = 2132017207;
    public static int action_dismiss = 2132017208;
    public static int action_done = 2132017210;
    public static int action_edit = 2132017211;
    public static int action_more = 2132017214;
    public static int action_next = 2132017218;
    public static int action_open = 2132017219;
    public static int action_open_with = 2132017220;
    public static int action_pin_shortcut = 2132017221;
    public static int action_previous = 2132017222;
    public static int action_print = 2132017223;
    public static int action_react = 2132017224;
    public static int action_redo = 2132017225;
    public static int action_refresh = 2132017226;
    public static int action_remove = 2132017227;
    public static int action_rename = 2132017228;
    /**
     * Four retry-like keys exist with four values: action_retry 2132017230, error_try_again
     * 2132017495, retry 2132018263 and try_again 2132018369. The compiler tells them apart only by
     * name, never by meaning.
     */
    public static int action_retry = 2132017230;
    public static int action_save = 2132017231;
    public static int action_save_image = 2132017232;
    public static int action_search = 2132017233;
    public static int action_search_the_web = 2132017234;
    public static int action_share = 2132017235;
    public static int action_skip = 2132017236;
    public static int action_sort = 2132017237;
    public static int action_start = 2132017238;
    public static int action_undo = 2132017239;
    /**
     * A step of 18 (2132017257 - 2132017239) closes the action_ run; add_widget sorts after it
     * because 'd' comes after 'c'.
     */
    public static int add_widget = 2132017257;
    /**
     * Names that end in _id, _key, _host or _url, as here, still hold a bare int in this class. No
     * text for them is stored here, so code that needs text must resolve the key elsewhere.
     */
    public static int admob_app_id = 2132017261;
    public static int admob_app_open = 2132017262;
    public static int admob_banner = 2132017265;
    public static int admob_icon = 2132017266;
    public static int admob_interstitial = 2132017267;
    public static int admob_native = 2132017268;
    public static int admob_native_banner = 2132017270;
    public static int advertisement = 2132017275;
    public static int alert = 2132017276;
    public static int allow = 2132017288;
    public static int allow_permission = 2132017290;
    public static int always = 2132017294;
    public static int an_error_occurred = 2132017296;
    public static int androidx_startup = 2132017299;
    public static int app_drawer = 2132017302;
    public static int appbar_scrolling_view_behavior = 2132017308;
    public static int autofill = 2132017315;
    public static int behavior = 2132017317;
    public static int bottom_sheet_behavior = 2132017322;
    public static int bottomsheet_action_collapse = 2132017323;
    public static int bottomsheet_action_expand = 2132017324;
    public static int bottomsheet_action_expand_halfway = 2132017325;
    public static int bottomsheet_drag_handle_clicked = 2132017326;
    public static int bottomsheet_drag_handle_content_description = 2132017327;
    public static int call_notification_answer_action = 2132017331;
    public static int call_notification_answer_video_action = 2132017332;
    public static int call_notification_decline_action = 2132017333;
    public static int call_notification_hang_up_action = 2132017334;
    public static int call_notification_incoming_text = 2132017335;
    public static int call_notification_ongoing_text = 2132017336;
    public static int call_notification_screening_text = 2132017337;
    public static int campaign_appName = 2132017338;
    public static int campaign_iconUrl = 2132017339;
    public static int campaign_imageUrl = 2132017340;
    /**
     * cancel (2132017341), mtrl_picker_cancel (2132018067) and mtrl_timepicker_cancel (2132018107)
     * are three distinct keys; renaming or reusing one does not carry over to the others.
     */
    public static int cancel = 2132017341;
    public static int change_default_home_dialog_message = 2132017342;
    public static int change_default_home_dialog_title = 2132017343;
    public static int character_counter_content_description = 2132017345;
    public static int character_counter_overflowed_content_description = 2132017346;
    public static int character_counter_pattern = 2132017347;
    public static int clear_text_end_icon_content_description = 2132017350;
    public static int close = 2132017352;
    public static int close_button = 2132017353;
    public static int close_drawer = 2132017354;
    public static int close_sheet = 2132017355;
    /**
     * Gap of 41 from close_sheet (2132017396 - 2132017355), followed by 18 consecutive values
     * through common_signin_button_text_long at 2132017413.
     */
    public static int common_google_play_services_enable_button = 2132017396;
    public static int common_google_play_services_enable_text = 2132017397;
    public static int common_google_play_services_enable_title = 2132017398;
    public static int common_google_play_services_install_button = 2132017399;
    public static int common_google_play_services_install_text = 2132017400;
    public static int common_google_play_services_install_title = 2132017401;
    public static int common_google_play_services_notification_channel_name = 2132017402;
    public static int common_google_play_services_notification_ticker = 2132017403;
    public static int common_google_play_services_unknown_issue = 2132017404;
    public static int common_google_play_services_unsupported_text = 2132017405;
    public static int common_google_play_services_update_button = 2132017406;
    public static int common_google_play_services_update_text = 2132017407;
    public static int common_google_play_services_update_title = 2132017408;
    public static int common_google_play_services_updating_text = 2132017409;
    public static int common_google_play_services_wear_update_text = 2132017410;
    public static int common_open_on_phone = 2132017411;
    public static int common_signin_button_text = 2132017412;
    public static int common_signin_button_text_long = 2132017413;
    public static int confirm = 2132017415;
    public static int contact_us = 2132017417;
    public static int continue_to = 2132017419;
    public static int copy = 2132017420;
    public static int copy_toast_msg = 2132017421;
    public static int credits = 2132017430;
    public static int default_error_message = 2132017435;
    public static int default_popup_window_title = 2132017439;
    public static int defaults = 2132017442;
    public static int description = 2132017449;
    public static int dest_title = 2132017450;
    public static int developer = 2132017451;
    public static int discard = 2132017463;
    public static int discard_changes = 2132017464;
    public static int dropdown_menu = 2132017469;
    /**
     * The 17 dy names take 2132017470 to 2132017486 without a gap. Uppercase letters in names like
     * dyAction_getClick sort by character code, so dyAction (A is 65) precedes dyEffect (E is 69),
     * which precedes dyStrategy (S is 83).
     */
    public static int dyAction_getClick = 2132017470;
    public static int dyAction_getLogicClick = 2132017471;
    public static int dyAction_getLongClick = 2132017472;
    public static int dyAction_getMove = 2132017473;
    public static int dyAction_getWobble = 2132017474;
    public static int dyEffect_getCountDown = 2132017475;
    public static int dyEffect_getVisible = 2132017476;
    public static int dyEffect_getVisibleParam = 2132017477;
    public static int dyEffect_getWobble = 2132017478;
    public static int dyStrategy_feedback = 2132017479;
    public static int dyStrategy_getActivity = 2132017480;
    public static int dyStrategy_getClose = 2132017481;
    public static int dyStrategy_getDeeplink = 2132017482;
    public static int dyStrategy_getDownload = 2132017483;
    public static int dyStrategy_notice = 2132017484;
    public static int dyStrategy_permissionInfo = 2132017485;
    public static int dyStrategy_privateAddress = 2132017486;
    public static int eastendapps_api_host = 2132017487;
    public static int eastendapps_api_key = 2132017488;
    public static int eet_app_exit_ad_title = 2132017489;
    public static int elp_loading = 2132017490;
    public static int enable_notifications = 2132017492;
    public static int error_a11y_label = 2132017493;
    public static int error_icon_content_description = 2132017494;
    public static int error_try_again = 2132017495;
    public static int exit = 2132017497;
    public static int expand_button_title = 2132017498;
    public static int exposed_dropdown_menu_content_description = 2132017499;
    public static int fab_transformation_scrim_behavior = 2132017500;
    public static int fab_transformation_sheet_behavior = 2132017501;
    public static int facebook_app_id = 2132017502;
    public static int fallback_menu_item_copy_link = 2132017504;
    public static int fallback_menu_item_open_in_browser = 2132017505;
    public static int fallback_menu_item_share_link = 2132017506;
    public static int fan_native = 2132017507;
    public static int fan_native_banner = 2132017508;
    public static int faq = 2132017509;
    /**
     * Largest step in the file: 174 (2132017683 - 2132017509, measured from faq). The 34
     * feature_weather_ names then fill 2132017683 to 2132017716 with no hole, and featured carries
     * the count on at 2132017717.
     */
    public static int feature_weather_activity_description = 2132017683;
    public static int feature_weather_activity_title = 2132017684;
    public static int feature_weather_back = 2132017685;
    public static int feature_weather_current_conditions = 2132017686;
    public static int feature_weather_daily_forecast = 2132017687;
    public static int feature_weather_drop_down_arrow = 2132017688;
    public static int feature_weather_east_abbrev = 2132017689;
    public static int feature_weather_feels_like = 2132017690;
    public static int feature_weather_high = 2132017691;
    public static int feature_weather_hourly_forecast = 2132017692;
    public static int feature_weather_hpa = 2132017693;
    public static int feature_weather_humidity = 2132017694;
    public static int feature_weather_imperial = 2132017695;
    public static int feature_weather_low = 2132017696;
    public static int feature_weather_max_day_measurements = 2132017697;
    public static int feature_weather_metric = 2132017698;
    public static int feature_weather_mph = 2132017699;
    public static int feature_weather_ms = 2132017700;
    public static int feature_weather_north_abbrev = 2132017701;
    public static int feature_weather_northeast_abbrev = 2132017702;
    public static int feature_weather_northwest_abbrev = 2132017703;
    public static int feature_weather_notification_channel_description = 2132017704;
    public static int feature_weather_notification_channel_name = 2132017705;
    public static int feature_weather_now = 2132017706;
    public static int feature_weather_pressure = 2132017707;
    public static int feature_weather_search_location_hint = 2132017708;
    public static int feature_weather_south_abbrev = 2132017709;
    public static int feature_weather_southeast_abbrev = 2132017710;
    public static int feature_weather_southwest_abbrev = 2132017711;
    public static int feature_weather_temp_units = 2132017712;
    public static int feature_weather_uv = 2132017713;
    public static int feature_weather_view_more = 2132017714;
    public static int feature_weather_west_abbrev = 2132017715;
    public static int feature_weather_wind = 2132017716;
    /**
     * Sorts after every feature_weather_ name because underscore (95) comes before 'd' (100) in
     * character code, which is also why its value follows that whole run.
     */
    public static int featured = 2132017717;
    public static int feedback_dialog_email_helper = 2132017719;
    public static int feedback_dialog_email_hint = 2132017720;
    public static int feedback_dialog_error = 2132017721;
    public static int feedback_dialog_hint = 2132017722;
    public static int feedback_dialog_title = 2132017723;
    public static int feedback_email = 2132017724;
    public static int filter = 2132017725;
    /**
     * Step of 28 (2132017753 - 2132017725) from filter.
     */
    public static int free = 2132017753;
    public static int gallery = 2132017759;
    public static int have_fun = 2132017786;
    public static int hide_bottom_view_on_scroll_behavior = 2132017787;
    public static int home_screen = 2132017788;
    public static int icon_content_description = 2132017791;
    public static int icons = 2132017794;
    public static int in_progress = 2132017797;
    public static int indeterminate = 2132017798;
    public static int information = 2132017799;
    public static int item_view_role_description = 2132017805;
    public static int labels = 2132017807;
    /**
     * Step of 51 from labels (2132017858 - 2132017807). Distinct from elp_loading (2132017490) and
     * workspace_loading_message (2132018574); each loading-related name is its own key.
     */
    public static int loading = 2132017858;
    public static int location_is_disabled = 2132017860;
    public static int location_is_disabled_message = 2132017861;
    /**
     * The 16 m3_ names hold 2132017873 to 2132017888 consecutively, and m3c_ picks up at
     * 2132017889. m3_ comes first because underscore (95) sorts before 'c' (99).
     */
    public static int m3_exceed_max_badge_text_suffix = 2132017873;
    public static int m3_ref_typeface_brand_medium = 2132017874;
    public static int m3_ref_typeface_brand_regular = 2132017875;
    public static int m3_ref_typeface_plain_medium = 2132017876;
    public static int m3_ref_typeface_plain_regular = 2132017877;
    public static int m3_sys_motion_easing_emphasized = 2132017878;
    public static int m3_sys_motion_easing_emphasized_accelerate = 2132017879;
    public static int m3_sys_motion_easing_emphasized_decelerate = 2132017880;
    public static int m3_sys_motion_easing_emphasized_path_data = 2132017881;
    public static int m3_sys_motion_easing_legacy = 2132017882;
    public static int m3_sys_motion_easing_legacy_accelerate = 2132017883;
    public static int m3_sys_motion_easing_legacy_decelerate = 2132017884;
    public static int m3_sys_motion_easing_linear = 2132017885;
    public static int m3_sys_motion_easing_standard = 2132017886;
    public static int m3_sys_motion_easing_standard_accelerate = 2132017887;
    public static int m3_sys_motion_easing_standard_decelerate = 2132017888;
    /**
     * The 57 m3c_ names occupy 2132017889 through 2132017945, each one apart from the next.
     */
    public static int m3c_bottom_sheet_collapse_description = 2132017889;
    public static int m3c_bottom_sheet_dismiss_description = 2132017890;
    public static int m3c_bottom_sheet_drag_handle_description = 2132017891;
    public static int m3c_bottom_sheet_expand_description = 2132017892;
    public static int m3c_bottom_sheet_pane_title = 2132017893;
    public static int m3c_date_input_headline = 2132017894;
    public static int m3c_date_input_headline_description = 2132017895;
    public static int m3c_date_input_invalid_for_pattern = 2132017896;
    public static int m3c_date_input_invalid_not_allowed = 2132017897;
    public static int m3c_date_input_invalid_year_range = 2132017898;
    public static int m3c_date_input_label = 2132017899;
    public static int m3c_date_input_no_input_description = 2132017900;
    public static int m3c_date_input_title = 2132017901;
    public static int m3c_date_picker_headline = 2132017902;
    public static int m3c_date_picker_headline_description = 2132017903;
    public static int m3c_date_picker_navigate_to_year_description = 2132017904;
    public static int m3c_date_picker_no_selection_description = 2132017905;
    public static int m3c_date_picker_scroll_to_earlier_years = 2132017906;
    public static int m3c_date_picker_scroll_to_later_years = 2132017907;
    public static int m3c_date_picker_switch_to_calendar_mode = 2132017908;
    public static int m3c_date_picker_switch_to_day_selection = 2132017909;
    public static int m3c_date_picker_switch_to_input_mode = 2132017910;
    public static int m3c_date_picker_switch_to_next_month = 2132017911;
    public static int m3c_date_picker_switch_to_previous_month = 2132017912;
    public static int m3c_date_picker_switch_to_year_selection = 2132017913;
    public static int m3c_date_picker_title = 2132017914;
    public static int m3c_date_picker_today_description = 2132017915;
    public static int m3c_date_picker_year_picker_pane_title = 2132017916;
    public static int m3c_date_range_input_invalid_range_input = 2132017917;
    public static int m3c_date_range_input_title = 2132017918;
    public static int m3c_date_range_picker_day_in_range = 2132017919;
    public static int m3c_date_range_picker_end_headline = 2132017920;
    public static int m3c_date_range_picker_scroll_to_next_month = 2132017921;
    public static int m3c_date_range_picker_scroll_to_previous_month = 2132017922;
    public static int m3c_date_range_picker_start_headline = 2132017923;
    public static int m3c_date_range_picker_title = 2132017924;
    public static int m3c_dialog = 2132017925;
    public static int m3c_dropdown_menu_collapsed = 2132017926;
    public static int m3c_dropdown_menu_expanded = 2132017927;
    public static int m3c_dropdown_menu_toggle = 2132017928;
    public static int m3c_search_bar_search = 2132017929;
    public static int m3c_snackbar_dismiss = 2132017930;
    public static int m3c_suggestions_available = 2132017931;
    public static int m3c_time_picker_am = 2132017932;
    public static int m3c_time_picker_hour = 2132017933;
    public static int m3c_time_picker_hour_24h_suffix = 2132017934;
    public static int m3c_time_picker_hour_selection = 2132017935;
    public static int m3c_time_picker_hour_suffix = 2132017936;
    public static int m3c_time_picker_hour_text_field = 2132017937;
    public static int m3c_time_picker_minute = 2132017938;
    public static int m3c_time_picker_minute_selection = 2132017939;
    public static int m3c_time_picker_minute_suffix = 2132017940;
    public static int m3c_time_picker_minute_text_field = 2132017941;
    public static int m3c_time_picker_period_toggle_description = 2132017942;
    public static int m3c_time_picker_pm = 2132017943;
    public static int m3c_tooltip_long_press_label = 2132017944;
    public static int m3c_tooltip_pane_description = 2132017945;
    /**
     * Capital S (83) sorts before lowercase 'a' (97), so mSplashData_ falls between m3c_ and
     * material_. Its six values, 2132017946 to 2132017951, extend the run above, giving 79
     * unbroken values from m3_exceed_max_badge_text_suffix to mSplashData_setNoticeImage.
     */
    public static int mSplashData_setAdClickText = 2132017946;
    public static int mSplashData_setAppInfo = 2132017947;
    public static int mSplashData_setCountDownText = 2132017948;
    public static int mSplashData_setLogoImage = 2132017949;
    public static int mSplashData_setLogoText = 2132017950;
    public static int mSplashData_setNoticeImage = 2132017951;
    /**
     * Gap of 3 (2132017954 - 2132017951) breaks the stretch just before the material_ names begin.
     */
    public static int material_clock_display_divider = 2132017954;
    public static int material_clock_toggle_content_description = 2132017955;
    public static int material_hour_24h_suffix = 2132017956;
    public static int material_hour_selection = 2132017957;
    public static int material_hour_suffix = 2132017958;
    public static int material_minute_selection = 2132017959;
    public static int material_minute_suffix = 2132017960;
    public static int material_motion_easing_accelerated = 2132017961;
    public static int material_motion_easing_decelerated = 2132017962;
    public static int material_motion_easing_emphasized = 2132017963;
    public static int material_motion_easing_linear = 2132017964;
    public static int material_motion_easing_standard = 2132017965;
    public static int material_slider_range_end = 2132017966;
    public static int material_slider_range_start = 2132017967;
    public static int material_slider_value = 2132017968;
    public static int material_timepicker_am = 2132017969;
    public static int material_timepicker_clock_mode_description = 2132017970;
    public static int material_timepicker_hour = 2132017971;
    public static int material_timepicker_minute = 2132017972;
    public static int material_timepicker_pm = 2132017973;
    public static int material_timepicker_select_time = 2132017974;
    public static int material_timepicker_text_input_mode_description = 2132017975;
    public static int maybe_later = 2132017976;
    /**
     * The 47 names with this prefix take 2132017977 to 2132018023, directly after maybe_later at
     * 2132017976.
     */
    public static int mbridge_cm_feedback_btn_text = 2132017977;
    public static int mbridge_cm_feedback_dialog_close_close = 2132017978;
    public static int mbridge_cm_feedback_dialog_close_submit = 2132017979;
    public static int mbridge_cm_feedback_dialog_content_fraud = 2132017980;
    public static int mbridge_cm_feedback_dialog_content_misleading = 2132017981;
    public static int mbridge_cm_feedback_dialog_content_not_play = 2132017982;
    public static int mbridge_cm_feedback_dialog_content_other = 2132017983;
    public static int mbridge_cm_feedback_dialog_content_por_violence = 2132017984;
    public static int mbridge_cm_feedback_dialog_content_sound_problems = 2132017985;
    public static int mbridge_cm_feedback_dialog_privacy_des = 2132017986;
    public static int mbridge_cm_feedback_dialog_submit_notice = 2132017987;
    public static int mbridge_cm_feedback_dialog_title = 2132017988;
    public static int mbridge_download_notify_cancel = 2132017989;
    public static int mbridge_download_notify_continue = 2132017990;
    public static int mbridge_download_notify_download_failed = 2132017991;
    public static int mbridge_download_notify_download_finish_to_install = 2132017992;
    public static int mbridge_download_notify_download_interrupt = 2132017993;
    public static int mbridge_download_notify_downloading = 2132017994;
    public static int mbridge_download_notify_ins = 2132017995;
    public static int mbridge_download_notify_ins_progress_des = 2132017996;
    public static int mbridge_download_notify_network_error = 2132017997;
    public static int mbridge_download_notify_open = 2132017998;
    public static int mbridge_download_notify_open_progress_des = 2132017999;
    /**
     * Values cross from 2132017999 to 2132018000 here. The largest value in the file, 2132018577,
     * sits 15,465,070 under Integer.MAX_VALUE (2147483647). All values therefore fit in an int,
     * but adding that many or more to a key overflows into negatives.
     */
    public static int mbridge_download_notify_pause = 2132018000;
    public static int mbridge_download_notify_prefix_download = 2132018001;
    public static int mbridge_download_notify_prefix_pause = 2132018002;
    public static int mbridge_download_notify_start_download = 2132018003;
    public static int mbridge_download_notify_update_finish_to_install = 2132018004;
    public static int mbridge_download_notify_update_package = 2132018005;
    public static int mbridge_reward_appdesc = 2132018006;
    public static int mbridge_reward_apptitle = 2132018007;
    public static int mbridge_reward_clickable_cta_btntext = 2132018008;
    public static int mbridge_reward_dialog_close = 2132018009;
    public static int mbridge_reward_dialog_content = 2132018010;
    public static int mbridge_reward_dialog_continue = 2132018011;
    public static int mbridge_reward_dialog_title = 2132018012;
    public static int mbridge_reward_endcard_ad = 2132018013;
    public static int mbridge_reward_endcard_vast_notice = 2132018014;
    public static int mbridge_reward_heat_count_unit = 2132018015;
    public static int mbridge_reward_install = 2132018016;
    public static int mbridge_reward_video_view_reward_time_complete = 2132018017;
    public static int mbridge_reward_video_view_reward_time_left = 2132018018;
    public static int mbridge_reward_video_view_reward_time_left_skip_time = 2132018019;
    public static int mbridge_reward_viewed_text_str = 2132018020;
    public static int mbridge_splash_count_time_can_skip = 2132018021;
    public static int mbridge_splash_count_time_can_skip_not = 2132018022;
    public static int mbridge_splash_count_time_can_skip_s = 2132018023;
    public static int mc2_snackbar_pane_title = 2132018024;
    public static int menu = 2132018025;
    /**
     * Step of 8 (2132018033 - 2132018025) after menu ends the longest gapless stretch in the file:
     * 72 values, from material_clock_display_divider at 2132017954 to menu at 2132018025.
     */
    public static int mraid_alert_accept = 2132018033;
    public static int mraid_alert_decline = 2132018034;
    public static int mraid_allow_calendar_event = 2132018035;
    public static int mraid_allow_store_picture = 2132018036;
    public static int mraid_create_calendar_event = 2132018037;
    public static int mraid_save_image = 2132018038;
    public static int msg_enable_your_gps = 2132018042;
    public static int msg_location_not_found = 2132018043;
    public static int msg_permission = 2132018046;
    /**
     * The 62 mtrl_ names run from 2132018047 to 2132018108 without a gap, and the native_ and nav_
     * names after them keep counting up to 2132018114.
     */
    public static int mtrl_badge_numberless_content_description = 2132018047;
    public static int mtrl_checkbox_button_icon_path_checked = 2132018048;
    public static int mtrl_checkbox_button_icon_path_group_name = 2132018049;
    public static int mtrl_checkbox_button_icon_path_indeterminate = 2132018050;
    public static int mtrl_checkbox_button_icon_path_name = 2132018051;
    public static int mtrl_checkbox_button_path_checked = 2132018052;
    public static int mtrl_checkbox_button_path_group_name = 2132018053;
    public static int mtrl_checkbox_button_path_name = 2132018054;
    public static int mtrl_checkbox_button_path_unchecked = 2132018055;
    public static int mtrl_checkbox_state_description_checked = 2132018056;
    public static int mtrl_checkbox_state_description_indeterminate = 2132018057;
    public static int mtrl_checkbox_state_description_unchecked = 2132018058;
    public static int mtrl_chip_close_icon_content_description = 2132018059;
    public static int mtrl_exceed_max_badge_number_content_description = 2132018060;
    public static int mtrl_exceed_max_badge_number_suffix = 2132018061;
    public static int mtrl_picker_a11y_next_month = 2132018062;
    public static int mtrl_picker_a11y_prev_month = 2132018063;
    public static int mtrl_picker_announce_current_range_selection = 2132018064;
    public static int mtrl_picker_announce_current_selection = 2132018065;
    public static int mtrl_picker_announce_current_selection_none = 2132018066;
    public static int mtrl_picker_cancel = 2132018067;
    public static int mtrl_picker_confirm = 2132018068;
    public static int mtrl_picker_date_header_selected = 2132018069;
    public static int mtrl_picker_date_header_title = 2132018070;
    public static int mtrl_picker_date_header_unselected = 2132018071;
    public static int mtrl_picker_day_of_week_column_header = 2132018072;
    public static int mtrl_picker_end_date_description = 2132018073;
    public static int mtrl_picker_invalid_format = 2132018074;
    public static int mtrl_picker_invalid_format_example = 2132018075;
    public static int mtrl_picker_invalid_format_use = 2132018076;
    public static int mtrl_picker_invalid_range = 2132018077;
    public static int mtrl_picker_navigate_to_current_year_description = 2132018078;
    public static int mtrl_picker_navigate_to_year_description = 2132018079;
    public static int mtrl_picker_out_of_range = 2132018080;
    public static int mtrl_picker_range_header_only_end_selected = 2132018081;
    public static int mtrl_picker_range_header_only_start_selected = 2132018082;
    public static int mtrl_picker_range_header_selected = 2132018083;
    public static int mtrl_picker_range_header_title = 2132018084;
    public static int mtrl_picker_range_header_unselected = 2132018085;
    public static int mtrl_picker_save = 2132018086;
    public static int mtrl_picker_start_date_description = 2132018087;
    public static int mtrl_picker_text_input_date_hint = 2132018088;
    public static int mtrl_picker_text_input_date_range_end_hint = 2132018089;
    public static int mtrl_picker_text_input_date_range_start_hint = 2132018090;
    public static int mtrl_picker_text_input_day_abbr = 2132018091;
    public static int mtrl_picker_text_input_month_abbr = 2132018092;
    public static int mtrl_picker_text_input_year_abbr = 2132018093;
    public static int mtrl_picker_today_description = 2132018094;
    public static int mtrl_picker_toggle_to_calendar_input_mode = 2132018095;
    public static int mtrl_picker_toggle_to_day_selection = 2132018096;
    public static int mtrl_picker_toggle_to_text_input_mode = 2132018097;
    public static int mtrl_picker_toggle_to_year_selection = 2132018098;
    public static int mtrl_switch_thumb_group_name = 2132018099;
    public static int mtrl_switch_thumb_path_checked = 2132018100;
    public static int mtrl_switch_thumb_path_morphing = 2132018101;
    public static int mtrl_switch_thumb_path_name = 2132018102;
    public static int mtrl_switch_thumb_path_pressed = 2132018103;
    public static int mtrl_switch_thumb_path_unchecked = 2132018104;
    public static int mtrl_switch_track_decoration_path = 2132018105;
    public static int mtrl_switch_track_path = 2132018106;
    public static int mtrl_timepicker_cancel = 2132018107;
    public static int mtrl_timepicker_confirm = 2132018108;
    public static int native_body = 2132018109;
    public static int native_headline = 2132018110;
    public static int native_media_view = 2132018111;
    public static int nav_app_bar_navigate_up_description = 2132018112;
    public static int nav_app_bar_open_drawer_description = 2132018113;
    public static int navigation_menu = 2132018114;
    /**
     * Step of 73 (2132018187 - 2132018114) from navigation_menu, the third-largest step in the
     * file.
     */
    public static int no_internet_connection_found = 2132018187;
    public static int not_selected = 2132018190;
    public static int not_set = 2132018191;
    public static int notification = 2132018192;
    public static int notification_schedule = 2132018200;
    public static int notifications = 2132018201;
    public static int now = 2132018203;
    public static int password_toggle_content_description = 2132018207;
    public static int path_password_eye = 2132018208;
    public static int path_password_eye_mask_strike_through = 2132018209;
    public static int path_password_eye_mask_visible = 2132018210;
    public static int path_password_strike_through = 2132018211;
    public static int permission_location_description = 2132018217;
    public static int permission_location_title = 2132018218;
    public static int place_autocomplete_clear_button = 2132018225;
    public static int place_autocomplete_search_hint = 2132018226;
    public static int pref_key_accessibility_font_scale = 2132018229;
    public static int pref_title_accessibility_font_scale = 2132018230;
    public static int preference_copied = 2132018232;
    public static int privacy_policy = 2132018241;
    public static int privacy_policy_url = 2132018243;
    public static int range_end = 2132018246;
    public static int range_start = 2132018247;
    public static int read_more = 2132018257;
    public static int retry = 2132018263;
    public static int search_menu_title = 2132018278;
    public static int searchbar_scrolling_view_behavior = 2132018286;
    public static int searchview_clear_text_content_description = 2132018287;
    public static int searchview_navigation_content_description = 2132018288;
    public static int select_location = 2132018298;
    public static int selected = 2132018299;
    public static int settings = 2132018301;
    /**
     * share (2132018304), share_image (2132018305) and action_share (2132017235) are separate
     * keys; only the first two happen to be adjacent.
     */
    public static int share = 2132018304;
    public static int share_image = 2132018305;
    public static int side_sheet_accessibility_pane_title = 2132018309;
    public static int side_sheet_behavior = 2132018310;
    public static int snackbar_pane_title = 2132018314;
    public static int sponsored = 2132018320;
    /**
     * state_empty, state_off and state_on hold 2132018321 to 2132018323 in name order. 'e' sorts
     * before 'o', and off sorts before on because 'f' (102) comes before 'n' (110).
     */
    public static int state_empty = 2132018321;
    public static int state_off = 2132018322;
    public static int state_on = 2132018323;
    public static int status_bar_notification_info_overflow = 2132018325;
    public static int submit = 2132018327;
    public static int summary_collapsed_preference_list = 2132018328;
    public static int support = 2132018329;
    public static int switch_role = 2132018330;
    public static int tab = 2132018332;
    public static int template_percent = 2132018333;
    public static int terms_of_service = 2132018334;
    public static int terms_of_service_url = 2132018335;
    public static int test_ad = 2132018336;
    public static int theme = 2132018343;
    public static int toast_activity_not_found = 2132018348;
    public static int toast_an_error_occurred = 2132018349;
    public static int toast_billing_unavailable = 2132018350;
    public static int toast_copied_to_clipboard = 2132018351;
    public static int toast_invalid_password = 2132018356;
    public static int toast_item_unavailable = 2132018357;
    public static int toast_network_unavailable = 2132018358;
    public static int toast_permission_already_enabled = 2132018359;
    public static int toast_permission_required = 2132018360;
    public static int toast_premium_enabled = 2132018362;
    public static int toast_press_back_again_to_exit = 2132018363;
    public static int toast_service_unavailable = 2132018365;
    public static int tooltip_description = 2132018367;
    public static int tooltip_label = 2132018368;
    public static int try_again = 2132018369;
    /**
     * Second-largest step in the file: 136 (2132018505 - 2132018369, measured from try_again).
     */
    public static int v7_preference_off = 2132018505;
    public static int v7_preference_on = 2132018506;
    public static int view = 2132018508;
    /**
     * view_more is 2132018509, distinct from feature_weather_view_more at 2132017714 and adjacent
     * only to view at 2132018508.
     */
    public static int view_more = 2132018509;
    public static int welcome_to = 2132018537;
    public static int workspace = 2132018572;
    public static int workspace_loading_message = 2132018574;
    /**
     * Last and largest value. From 2132017152 to 2132018577 there are 1426 integers but only 536
     * fields, so 890 numbers in that range have no name here. Any lookup by number has to cope
     * with a miss rather than assume each in-range value is a key.
     */
    public static int you_are_currently_offline = 2132018577;
}
