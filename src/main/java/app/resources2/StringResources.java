/*
 * Maps each named string entry to a fixed int handle, using public static int fields on an
 * abstract class that has no methods, so callers read StringResources.name and never build an
 * instance. The fields are the only state; they are not final, so any code can reassign one and
 * every later read sees the new value. Names appear in ASCII order, with uppercase before
 * lowercase and digits before letters. The values climb by one in that order from 2132017152 to
 * 2132018577. The two com_google_firebase_crashlytics fields are the exception: they hold
 * 2132017357 and 2132017358, the two values skipped between color_generator_class and
 * com_braze_api_key.
 */
package app.resources2;

/**
 * The class is abstract and declares no constructor, so the implicit one exists but new
 * StringResources() cannot compile. The fields are static and not final, so they are not constant
 * variables. Code that reads them fetches the current value at run time rather than having it
 * copied in when that code is compiled. The same rule means none of these fields can serve as a
 * case label in a switch statement. Compare them with if/else chains or look them up in a map
 * instead.
 */
public abstract class StringResources {
  /**
   * This is the smallest value in the class, 2132017152, and the base for the offsets noted below.
   * It comes first because ASCII puts the uppercase C (0x43) ahead of every lowercase first letter
   * used by the other names. The field at listing position n, counting from zero, holds 2132017152
   * + n, apart from the com_braze, com_facebook and com_google_firebase_crashlytics stretch
   * described further down.
   */
  public static int CronetProviderClassName = 2132017152;

  /**
   * Position 1, value 2132017153, which is the base plus one and starts the one-step climb. The
   * handle is only an int key; the text it names is not stored anywhere in this class.
   */
  public static int abandoned_clean_this = 2132017153;

  public static int abandoned_promise_explanation = 2132017154;

  public static int abandoned_promises_title = 2132017155;

  public static int abandoned_search = 2132017156;

  /**
   * Position 5 gives 2132017152 + 5 = 2132017157, and the value matches. The run of abc_ names
   * that starts here keeps the one-step pattern through abc_toolbar_collapse_description at
   * 2132017195.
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

  public static int abc_slice_error = 2132017183;

  public static int abc_slice_more = 2132017184;

  public static int abc_slice_more_content = 2132017185;

  public static int abc_slice_permission_allow = 2132017186;

  public static int abc_slice_permission_checkbox = 2132017187;

  public static int abc_slice_permission_deny = 2132017188;

  public static int abc_slice_permission_text_1 = 2132017189;

  public static int abc_slice_permission_text_2 = 2132017190;

  public static int abc_slice_permission_title = 2132017191;

  public static int abc_slice_show_more = 2132017192;

  public static int abc_slice_updated = 2132017193;

  public static int abc_slices_permission_request = 2132017194;

  public static int abc_toolbar_collapse_description = 2132017195;

  /**
   * Position 44 gives 2132017152 + 44 = 2132017196, as shown. The name sorts after every abc_
   * entry because 'c' (0x63) is lower than 'o' (0x6F) in the third character.
   */
  public static int about = 2132017196;

  public static int about_us = 2132017197;

  public static int accessibility_close = 2132017198;

  public static int action_add_to_workspace = 2132017199;

  public static int action_back = 2132017200;

  public static int action_close = 2132017201;

  public static int action_continue = 2132017202;

  public static int action_copy = 2132017203;

  public static int action_decrease_height = 2132017204;

  public static int action_decrease_width = 2132017205;

  public static int action_deep_shortcut = 2132017206;

  public static int action_delete = 2132017207;

  public static int action_dismiss = 2132017208;

  public static int action_dismiss_notification = 2132017209;

  public static int action_done = 2132017210;

  public static int action_edit = 2132017211;

  public static int action_increase_height = 2132017212;

  public static int action_increase_width = 2132017213;

  public static int action_more = 2132017214;

  public static int action_move = 2132017215;

  public static int action_move_here = 2132017216;

  public static int action_move_to_workspace = 2132017217;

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

  public static int action_resize = 2132017229;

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
   * Position 88 gives 2132017152 + 88 = 2132017240. The activity_ names continue the climb here
   * without a gap, after the action_ run ends at 2132017239.
   */
  public static int activity_not_available = 2132017240;

  public static int activity_not_found = 2132017241;

  public static int activity_title_following = 2132017242;

  public static int activity_title_local_news = 2132017243;

  public static int activity_title_location_search = 2132017244;

  public static int activity_title_manage_locations = 2132017245;

  public static int activity_title_news_settings = 2132017246;

  public static int activity_title_news_sources = 2132017247;

  public static int activity_title_saved_article = 2132017248;

  public static int activity_title_search = 2132017249;

  public static int activity_title_select_location = 2132017250;

  public static int activity_title_trending_news = 2132017251;

  public static int activity_title_web_articles_list = 2132017252;

  public static int add_item_request_drag_hint = 2132017253;

  public static int add_to_folder = 2132017254;

  public static int add_to_folder_with_app = 2132017255;

  public static int add_to_home_screen = 2132017256;

  public static int add_widget = 2132017257;

  public static int added_to_folder = 2132017258;

  public static int added_to_home_screen_accessibility_text = 2132017259;

  public static int adjust_event_search_submit = 2132017260;

  /**
   * Position 109 gives 2132017261, as shown. The admob_ entries, and the other *_id and *_key
   * names further down, hold int handles only. Whatever identifier or key text they refer to does
   * not appear in this class.
   */
  public static int admob_app_id = 2132017261;

  public static int admob_app_open = 2132017262;

  public static int admob_app_open_push = 2132017263;

  public static int admob_app_open_welcome = 2132017264;

  public static int admob_banner = 2132017265;

  public static int admob_icon = 2132017266;

  public static int admob_interstitial = 2132017267;

  public static int admob_native = 2132017268;

  public static int admob_native_all_apps = 2132017269;

  public static int admob_native_banner = 2132017270;

  public static int admob_native_search = 2132017271;

  public static int admob_native_search_banner = 2132017272;

  public static int admob_native_spoco = 2132017273;

  public static int admob_native_spoco_push = 2132017274;

  public static int advertisement = 2132017275;

  public static int alert = 2132017276;

  public static int all_apps_button_label = 2132017277;

  public static int all_apps_button_personal_label = 2132017278;

  public static int all_apps_button_work_label = 2132017279;

  public static int all_apps_label = 2132017280;

  public static int all_apps_loading_message = 2132017281;

  public static int all_apps_no_search_results = 2132017282;

  public static int all_apps_personal_tab = 2132017283;

  public static int all_apps_search_bar_hint = 2132017284;

  public static int all_apps_search_market_message = 2132017285;

  public static int all_apps_search_results = 2132017286;

  public static int all_apps_work_tab = 2132017287;

  public static int allow = 2132017288;

  public static int allow_crash_collection = 2132017289;

  public static int allow_permission = 2132017290;

  public static int allow_personal_ads = 2132017291;

  public static int allow_rotation_desc = 2132017292;

  public static int allow_rotation_title = 2132017293;

  public static int always = 2132017294;

  public static int amplitude_app_id = 2132017295;

  public static int an_error_occurred = 2132017296;

  /**
   * Position 145 gives 2132017152 + 145 = 2132017297. This name sorts before
   * androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL because '_' (0x5F) is lower than 'x' (0x78) at
   * the eighth character, even though the two prefixes share seven letters.
   */
  public static int android_credentials_TYPE_PASSWORD_CREDENTIAL = 2132017297;

  /**
   * The uppercase TYPE_PUBLIC_KEY_CREDENTIAL suffix does not move this field in the ordering. The
   * names already differ at the eighth character, so the value follows on as 2132017298.
   */
  public static int androidx_credentials_TYPE_PUBLIC_KEY_CREDENTIAL = 2132017298;

  public static int androidx_startup = 2132017299;

  public static int announce_selection = 2132017300;

  public static int app_downloading_title = 2132017301;

  public static int app_drawer = 2132017302;

  public static int app_info_drop_target_label = 2132017303;

  public static int app_installing_title = 2132017304;

  public static int app_launch_tracker_class = 2132017305;

  public static int app_name = 2132017306;

  public static int app_waiting_download_title = 2132017307;

  public static int appbar_scrolling_view_behavior = 2132017308;

  /**
   * Position 157 gives 2132017309, as shown. The three aps_ fields form a short run, 2132017309 to
   * 2132017311.
   */
  public static int aps_app_key = 2132017309;

  public static int aps_slot_id_banner = 2132017310;

  public static int aps_slot_id_rewarded = 2132017311;

  public static int asset_statements = 2132017312;

  public static int auto_add_shortcuts_description = 2132017313;

  public static int auto_add_shortcuts_label = 2132017314;

  public static int autofill = 2132017315;

  public static int balloon_text_news_main = 2132017316;

  public static int behavior = 2132017317;

  public static int billed_annually = 2132017318;

  public static int billed_monthly = 2132017319;

  public static int billed_weekly = 2132017320;

  public static int bottom_search_bar_label = 2132017321;

  public static int bottom_sheet_behavior = 2132017322;

  public static int bottomsheet_action_collapse = 2132017323;

  public static int bottomsheet_action_expand = 2132017324;

  public static int bottomsheet_action_expand_halfway = 2132017325;

  public static int bottomsheet_drag_handle_clicked = 2132017326;

  public static int bottomsheet_drag_handle_content_description = 2132017327;

  public static int browser = 2132017328;

  /**
   * Position 177 gives 2132017152 + 177 = 2132017329. Like the other handles, this one names an
   * entry and holds nothing but the int.
   */
  public static int cache_db_name = 2132017329;

  public static int calendar_component_name = 2132017330;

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

  public static int cancel = 2132017341;

  public static int change_default_home_dialog_message = 2132017342;

  public static int change_default_home_dialog_title = 2132017343;

  public static int change_wallpaper = 2132017344;

  public static int character_counter_content_description = 2132017345;

  public static int character_counter_overflowed_content_description = 2132017346;

  public static int character_counter_pattern = 2132017347;

  public static int clarity_project_id = 2132017348;

  public static int clear_search = 2132017349;

  public static int clear_text_end_icon_content_description = 2132017350;

  public static int clock_component_name = 2132017351;

  public static int close = 2132017352;

  public static int close_button = 2132017353;

  public static int close_drawer = 2132017354;

  public static int close_sheet = 2132017355;

  /**
   * Position 204 gives 2132017152 + 204 = 2132017356. It is the last field before the step pattern
   * breaks: the next field holds 2132017359, three above this one rather than one.
   */
  public static int color_generator_class = 2132017356;

  /**
   * At position 205 the pattern would give 2132017357, but the field holds 2132017359. From here
   * through com_facebook_tooltip_default, each value sits two above the base-plus-position figure.
   * The two values left out, 2132017357 and 2132017358, belong to the crashlytics fields below.
   */
  public static int com_braze_api_key = 2132017359;

  public static int com_braze_custom_endpoint = 2132017360;

  public static int com_braze_feed_connection_error_body = 2132017361;

  public static int com_braze_feed_connection_error_title = 2132017362;

  public static int com_braze_feed_empty = 2132017363;

  /**
   * Position 210 plus the shift of two gives 2132017152 + 210 + 2 = 2132017364, which matches. The
   * shift holds across the whole com_braze_ run.
   */
  public static int com_braze_firebase_cloud_messaging_sender_id = 2132017364;

  public static int com_braze_image_is_read_tag_key = 2132017365;

  public static int com_braze_image_lru_cache_image_url_key = 2132017366;

  public static int com_braze_image_resize_tag_key = 2132017367;

  public static int com_braze_inappmessage_close_content_description = 2132017368;

  public static int com_braze_inappmessage_icon_content_description = 2132017369;

  public static int com_braze_inappmessage_image_content_description = 2132017370;

  public static int com_braze_inline_image_push_notification_header_divider_symbol = 2132017371;

  public static int com_braze_push_deep_link_back_stack_activity_class_name = 2132017372;

  /**
   * Position 219 plus two gives 2132017373. The com_facebook_ run that starts here also carries
   * the shift and ends at 2132017395.
   */
  public static int com_facebook_device_auth_instructions = 2132017373;

  public static int com_facebook_image_download_unknown_error = 2132017374;

  public static int com_facebook_internet_permission_error_message = 2132017375;

  public static int com_facebook_internet_permission_error_title = 2132017376;

  public static int com_facebook_like_button_liked = 2132017377;

  public static int com_facebook_like_button_not_liked = 2132017378;

  public static int com_facebook_loading = 2132017379;

  public static int com_facebook_loginview_cancel_action = 2132017380;

  public static int com_facebook_loginview_log_in_button = 2132017381;

  public static int com_facebook_loginview_log_in_button_continue = 2132017382;

  public static int com_facebook_loginview_log_in_button_long = 2132017383;

  public static int com_facebook_loginview_log_out_action = 2132017384;

  public static int com_facebook_loginview_log_out_button = 2132017385;

  public static int com_facebook_loginview_logged_in_as = 2132017386;

  public static int com_facebook_loginview_logged_in_using_facebook = 2132017387;

  public static int com_facebook_send_button_text = 2132017388;

  public static int com_facebook_share_button_text = 2132017389;

  public static int com_facebook_smart_device_instructions = 2132017390;

  public static int com_facebook_smart_device_instructions_or = 2132017391;

  public static int com_facebook_smart_login_confirmation_cancel = 2132017392;

  public static int com_facebook_smart_login_confirmation_continue_as = 2132017393;

  public static int com_facebook_smart_login_confirmation_title = 2132017394;

  /**
   * This is the last shifted field. Position 241 plus two gives 2132017395, the highest value
   * before the crashlytics pair.
   */
  public static int com_facebook_tooltip_default = 2132017395;

  /**
   * This field holds 2132017357, one of the two values skipped after color_generator_class, so it
   * is the only out-of-order value next to its neighbours. By name it still sorts here, because
   * "com_google" follows "com_facebook". A search that assumes values rise down the list will not
   * find this field after 2132017395.
   */
  public static int com_google_firebase_crashlytics_mapping_file_id = 2132017357;

  /**
   * This field holds 2132017358, the second skipped value. Together with 2132017357, it closes the
   * gap, so no value between 2132017356 and 2132017396 is left unused.
   */
  public static int com_google_firebase_crashlytics_version_control_info = 2132017358;

  /**
   * Position 244 gives 2132017152 + 244 = 2132017396, and from here the plain base-plus-position
   * rule holds again. The name comes after com_google_ because '_' (0x5F) is lower than 'm' (0x6D)
   * at the fourth character.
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

  public static int config_premium_subscription_id = 2132017414;

  public static int confirm = 2132017415;

  public static int confirm_device_credential_password = 2132017416;

  public static int contact_us = 2132017417;

  public static int content_not_found_tap_to_try_again = 2132017418;

  public static int continue_to = 2132017419;

  public static int copy = 2132017420;

  public static int copy_toast_msg = 2132017421;

  public static int crash_reporter = 2132017422;

  public static int crash_reporter_check_messages = 2132017423;

  public static int crash_reporter_delete_confirmation_msg = 2132017424;

  public static int crash_reporter_notification_title = 2132017425;

  public static int crash_reporter_tab_crashes = 2132017426;

  public static int crash_reporter_tab_exceptions = 2132017427;

  public static int crash_reporter_view_report = 2132017428;

  public static int create_folder_with = 2132017429;

  public static int credits = 2132017430;

  public static int crop_wallpaper = 2132017431;

  public static int custom_activity_picker = 2132017432;

  public static int custom_content_title = 2132017433;

  /**
   * Position 282 gives 2132017434, as shown. The deeplink, default and define_ entries that follow
   * keep the one-step climb.
   */
  public static int deeplink_app_id = 2132017434;

  public static int default_error_message = 2132017435;

  public static int default_error_msg = 2132017436;

  public static int default_notification_screen_subtitle = 2132017437;

  public static int default_notification_screen_title = 2132017438;

  public static int default_popup_window_title = 2132017439;

  public static int default_scroll_format = 2132017440;

  public static int default_web_client_id = 2132017441;

  public static int defaults = 2132017442;

  /**
   * define_AndroidIconics sorts before define_FontAwesome, and both sort before
   * define_fastadapter, because uppercase letters (0x41 to 0x5A) are lower than lowercase ones.
   * The values 2132017443, 2132017444 and 2132017445 follow that same order.
   */
  public static int define_AndroidIconics = 2132017443;

  public static int define_FontAwesome = 2132017444;

  public static int define_fastadapter = 2132017445;

  public static int define_font_fontawesome = 2132017446;

  public static int delete_package_intent = 2132017447;

  public static int derived_app_name = 2132017448;

  public static int description = 2132017449;

  public static int dest_title = 2132017450;

  public static int developer = 2132017451;

  public static int developer_options_filter_hint = 2132017452;

  public static int developer_options_title = 2132017453;

  public static int dialog_read_full_article_cancel = 2132017454;

  public static int dialog_read_full_article_continue = 2132017455;

  public static int dialog_read_full_article_title = 2132017456;

  public static int dialog_remove = 2132017457;

  public static int dialog_title_confirm_remove = 2132017458;

  public static int dialog_update = 2132017459;

  public static int dialog_update_message = 2132017460;

  public static int dialog_update_title = 2132017461;

  public static int disabled_app_label = 2132017462;

  public static int discard = 2132017463;

  public static int discard_changes = 2132017464;

  public static int dismiss_prediction_label = 2132017465;

  public static int donate = 2132017466;

  public static int done = 2132017467;

  public static int dotted_app_label = 2132017468;

  public static int dropdown_menu = 2132017469;

  /**
   * Position 318 gives 2132017152 + 318 = 2132017470. The dyAction_, dyEffect_ and dyStrategy_
   * names sort after dropdown_menu because 'y' is higher than 'r' at the second character. Within
   * these names, the uppercase A, E and S decide the sub-order.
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

  /**
   * Position 335 gives 2132017487. As with every *_key field, the int is only a handle and carries
   * none of the key text.
   */
  public static int eastendapps_api_host = 2132017487;

  public static int eastendapps_api_key = 2132017488;

  public static int eet_app_exit_ad_title = 2132017489;

  public static int elp_loading = 2132017490;

  public static int email = 2132017491;

  public static int enable_notifications = 2132017492;

  public static int error_a11y_label = 2132017493;

  public static int error_icon_content_description = 2132017494;

  public static int error_try_again = 2132017495;

  public static int evening_weather_notif_action = 2132017496;

  public static int exit = 2132017497;

  public static int expand_button_title = 2132017498;

  public static int exposed_dropdown_menu_content_description = 2132017499;

  public static int fab_transformation_scrim_behavior = 2132017500;

  public static int fab_transformation_sheet_behavior = 2132017501;

  public static int facebook_app_id = 2132017502;

  public static int facebook_client_token = 2132017503;

  public static int fallback_menu_item_copy_link = 2132017504;

  public static int fallback_menu_item_open_in_browser = 2132017505;

  public static int fallback_menu_item_share_link = 2132017506;

  public static int fan_native = 2132017507;

  public static int fan_native_banner = 2132017508;

  public static int faq = 2132017509;

  public static int faq_url = 2132017510;

  public static int fastadapter_lib_version = 2132017511;

  public static int fb_login_protocol_scheme = 2132017512;

  public static int fcm_fallback_notification_channel_label = 2132017513;

  /**
   * Position 362 gives 2132017152 + 362 = 2132017514, as shown. This opens the large feature_
   * block, which runs without a break to feature_weather_wind at 2132017716.
   */
  public static int feature_cpa_activity_description = 2132017514;

  public static int feature_cpa_activity_title = 2132017515;

  public static int feature_cpa_cta_app = 2132017516;

  public static int feature_cpa_cta_game = 2132017517;

  public static int feature_cpa_nav_apps = 2132017518;

  public static int feature_cpa_nav_explore = 2132017519;

  public static int feature_cpa_nav_games = 2132017520;

  public static int feature_cpa_nav_top_rated = 2132017521;

  public static int feature_cpa_offers_activity_subtitle = 2132017522;

  public static int feature_cpa_offers_activity_title = 2132017523;

  public static int feature_cpa_shortcut_title = 2132017524;

  public static int feature_deeplink_feature_name = 2132017525;

  public static int feature_games_activity_description = 2132017526;

  public static int feature_games_activity_title = 2132017527;

  public static int feature_games_get_started = 2132017528;

  public static int feature_games_new = 2132017529;

  public static int feature_games_suggest_bingo = 2132017530;

  public static int feature_games_suggest_dailygames = 2132017531;

  public static int feature_games_suggest_game = 2132017532;

  public static int feature_games_suggest_sudoku = 2132017533;

  public static int feature_games_suggest_word_jumble = 2132017534;

  public static int feature_games_suggest_word_puzzle = 2132017535;

  public static int feature_mru_database_callback = 2132017536;

  public static int feature_news_activity_title = 2132017537;

  public static int feature_notes_activity_description = 2132017538;

  public static int feature_notes_activity_label = 2132017539;

  public static int feature_notes_create_note = 2132017540;

  public static int feature_notes_dialog_delete_note = 2132017541;

  public static int feature_notes_dialog_discard_changes = 2132017542;

  public static int feature_notes_edit_note = 2132017543;

  public static int feature_notes_empty_list = 2132017544;

  public static int feature_notes_error_content = 2132017545;

  public static int feature_notes_error_title = 2132017546;

  public static int feature_notes_input_note_details = 2132017547;

  public static int feature_notes_input_note_title = 2132017548;

  public static int feature_notes_item_delete = 2132017549;

  public static int feature_notes_item_event = 2132017550;

  public static int feature_notes_item_note = 2132017551;

  public static int feature_notes_item_pin = 2132017552;

  public static int feature_notes_item_print = 2132017553;

  public static int feature_notes_item_unpin = 2132017554;

  public static int feature_notes_item_view = 2132017555;

  public static int feature_notes_new_note = 2132017556;

  public static int feature_notes_section_all_notes = 2132017557;

  public static int feature_notes_section_pinned = 2132017558;

  public static int feature_notes_section_unpinned = 2132017559;

  public static int feature_notes_snack_note_deleted = 2132017560;

  public static int feature_notes_sort_option = 2132017561;

  public static int feature_notes_sort_option_created_at = 2132017562;

  public static int feature_notes_sort_option_last_modified = 2132017563;

  public static int feature_notes_sort_option_title = 2132017564;

  public static int feature_notes_toast_empty_note = 2132017565;

  public static int feature_offboarding_app_icon = 2132017566;

  public static int feature_offboarding_close_button = 2132017567;

  public static int feature_offboarding_describe_experience = 2132017568;

  public static int feature_offboarding_feedback_message_negative = 2132017569;

  public static int feature_offboarding_leave_feedback = 2132017570;

  public static int feature_offboarding_skip = 2132017571;

  public static int feature_offboarding_submit = 2132017572;

  public static int feature_review_app_drawer = 2132017573;

  public static int feature_review_app_launching = 2132017574;

  public static int feature_review_are_you_enjoying = 2132017575;

  public static int feature_review_average = 2132017576;

  public static int feature_review_customization = 2132017577;

  public static int feature_review_default_find_your_apps_step_1 = 2132017578;

  public static int feature_review_default_find_your_apps_step_2 = 2132017579;

  public static int feature_review_default_reset_step_1 = 2132017580;

  public static int feature_review_default_reset_step_2 = 2132017581;

  public static int feature_review_default_reset_step_3 = 2132017582;

  public static int feature_review_default_reset_step_4 = 2132017583;

  public static int feature_review_default_reset_step_5 = 2132017584;

  public static int feature_review_default_uninstall_step_1 = 2132017585;

  public static int feature_review_default_uninstall_step_2 = 2132017586;

  public static int feature_review_default_uninstall_step_3 = 2132017587;

  public static int feature_review_default_uninstall_step_4 = 2132017588;

  public static int feature_review_default_uninstall_step_5 = 2132017589;

  public static int feature_review_faq_how_do_I_uninstall_this_app = 2132017590;

  public static int feature_review_faq_main_text = 2132017591;

  public static int feature_review_faq_placeholder_text = 2132017592;

  public static int feature_review_faq_reset_homescreen = 2132017593;

  public static int feature_review_faq_reset_homescreen_answer = 2132017594;

  public static int feature_review_faq_what_is_a_launcher = 2132017595;

  public static int feature_review_faq_what_is_a_launcher_answer = 2132017596;

  public static int feature_review_faq_where_did_my_apps_go = 2132017597;

  public static int feature_review_faq_where_did_my_apps_go_answer = 2132017598;

  public static int feature_review_glad_satisfied = 2132017599;

  public static int feature_review_got_it = 2132017600;

  public static int feature_review_homescreen = 2132017601;

  public static int feature_review_how_do_I_uninstall = 2132017602;

  public static int feature_review_if_your_phone_is_a_house = 2132017603;

  public static int feature_review_launcher_definition = 2132017604;

  public static int feature_review_leave_feedback = 2132017605;

  public static int feature_review_love_it = 2132017606;

  public static int feature_review_next = 2132017607;

  public static int feature_review_not_now = 2132017608;

  public static int feature_review_organization = 2132017609;

  public static int feature_review_our_app = 2132017610;

  public static int feature_review_poor = 2132017611;

  public static int feature_review_rate_the_app = 2132017612;

  public static int feature_review_request_feedback = 2132017613;

  public static int feature_review_satisfied = 2132017614;

  public static int feature_review_terrible = 2132017615;

  public static int feature_review_thank_you_feedback = 2132017616;

  public static int feature_review_update_rating = 2132017617;

  /**
   * Position 466 gives 2132017152 + 466 = 2132017618. The feature_search2_ run starts here and
   * ends at 2132017661, before the feature_search3_ entries.
   */
  public static int feature_search2_action_cpa_offers_subtitle = 2132017618;

  public static int feature_search2_action_cpa_offers_title = 2132017619;

  public static int feature_search2_action_games_subtitle = 2132017620;

  public static int feature_search2_action_games_title = 2132017621;

  public static int feature_search2_action_notes_subtitle = 2132017622;

  public static int feature_search2_action_notes_title = 2132017623;

  public static int feature_search2_action_voice_search_subtitle = 2132017624;

  public static int feature_search2_action_voice_search_title = 2132017625;

  public static int feature_search2_action_wallpapers_subtitle = 2132017626;

  public static int feature_search2_action_wallpapers_title = 2132017627;

  public static int feature_search2_action_weather_subtitle = 2132017628;

  public static int feature_search2_action_weather_title = 2132017629;

  public static int feature_search2_activity_description = 2132017630;

  public static int feature_search2_activity_title = 2132017631;

  public static int feature_search2_empty_no_content = 2132017632;

  public static int feature_search2_empty_no_suggest = 2132017633;

  public static int feature_search2_news_category_view_more = 2132017634;

  public static int feature_search2_section_app_features_title = 2132017635;

  public static int feature_search2_section_business_news_title = 2132017636;

  public static int feature_search2_section_cpa_offers_title = 2132017637;

  public static int feature_search2_section_crypto_news_title = 2132017638;

  public static int feature_search2_section_entertainment_news_title = 2132017639;

  public static int feature_search2_section_finance_news_title = 2132017640;

  public static int feature_search2_section_food_news_title = 2132017641;

  public static int feature_search2_section_health_news_title = 2132017642;

  public static int feature_search2_section_local_news_title = 2132017643;

  public static int feature_search2_section_national_news_title = 2132017644;

  public static int feature_search2_section_political_news_title = 2132017645;

  public static int feature_search2_section_related_articles_title = 2132017646;

  public static int feature_search2_section_science_news_title = 2132017647;

  public static int feature_search2_section_sponsored_links_title = 2132017648;

  public static int feature_search2_section_sponsored_posts_title = 2132017649;

  public static int feature_search2_section_sponsored_posts_title_alt = 2132017650;

  public static int feature_search2_section_sports_news_title = 2132017651;

  public static int feature_search2_section_suggest_title = 2132017652;

  public static int feature_search2_section_technology_news_title = 2132017653;

  public static int feature_search2_section_top_stories_title = 2132017654;

  public static int feature_search2_section_travel_news_title = 2132017655;

  public static int feature_search2_section_trends_title = 2132017656;

  public static int feature_search2_section_video_news_title = 2132017657;

  public static int feature_search2_section_world_news_title = 2132017658;

  public static int feature_search2_suggest_uninstall = 2132017659;

  public static int feature_search2_suggest_uninstall_dialog_message = 2132017660;

  public static int feature_search2_suggest_uninstall_dialog_title = 2132017661;

  /**
   * feature_search3_ follows feature_search2_ because '3' (0x33) is one above '2' (0x32). Position
   * 510 gives 2132017662.
   */
  public static int feature_search3_action_subtitle_voice_search = 2132017662;

  public static int feature_search3_action_title_voice_search = 2132017663;

  public static int feature_search3_bottom_nav_home = 2132017664;

  public static int feature_search3_bottom_nav_more = 2132017665;

  public static int feature_search3_bottom_nav_news = 2132017666;

  public static int feature_search3_component_title_featured_stories = 2132017667;

  public static int feature_search3_component_title_popular_sites = 2132017668;

  public static int feature_search3_component_title_quick_actions = 2132017669;

  public static int feature_search3_component_title_recommended_apps = 2132017670;

  public static int feature_search3_component_title_top_stories = 2132017671;

  public static int feature_search3_component_title_trending_now = 2132017672;

  public static int feature_search3_error_message = 2132017673;

  /**
   * feature_search_aw_ comes after both feature_search2_ and feature_search3_ because '_' (0x5F)
   * is higher than any digit. Position 522 gives 2132017152 + 522 = 2132017674, as shown.
   */
  public static int feature_search_aw_name = 2132017674;

  public static int feature_search_aw_news_label = 2132017675;

  public static int feature_search_aw_prompt_button = 2132017676;

  public static int feature_search_aw_prompt_message = 2132017677;

  public static int feature_search_aw_prompt_title = 2132017678;

  public static int feature_search_aw_search = 2132017679;

  public static int feature_search_aw_voice_label = 2132017680;

  public static int feature_wallpapers_activity_description = 2132017681;

  public static int feature_wallpapers_activity_label = 2132017682;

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

  /**
   * Position 545 gives 2132017697. The name describes a count, but the field is a handle like the
   * rest; nothing in this class relates its value to any number of days.
   */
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

  public static int featured = 2132017717;

  public static int features_folder_name = 2132017718;

  public static int feedback_dialog_email_helper = 2132017719;

  public static int feedback_dialog_email_hint = 2132017720;

  public static int feedback_dialog_error = 2132017721;

  public static int feedback_dialog_hint = 2132017722;

  public static int feedback_dialog_title = 2132017723;

  public static int feedback_email = 2132017724;

  public static int filter = 2132017725;

  public static int fingerprint_dialog_touch_sensor = 2132017726;

  public static int fingerprint_error_hw_not_available = 2132017727;

  public static int fingerprint_error_hw_not_present = 2132017728;

  public static int fingerprint_error_lockout = 2132017729;

  public static int fingerprint_error_no_fingerprints = 2132017730;

  public static int fingerprint_error_user_canceled = 2132017731;

  public static int fingerprint_not_recognized = 2132017732;

  public static int folder_closed = 2132017733;

  public static int folder_created = 2132017734;

  public static int folder_hint_text = 2132017735;

  public static int folder_name_format_exact = 2132017736;

  public static int folder_name_format_overflow = 2132017737;

  public static int folder_name_provider_class = 2132017738;

  public static int folder_opened = 2132017739;

  public static int folder_renamed = 2132017740;

  public static int folder_tap_to_close = 2132017741;

  public static int folder_tap_to_rename = 2132017742;

  public static int following_section_description_articles = 2132017743;

  public static int following_section_description_locations = 2132017744;

  public static int following_section_description_sources = 2132017745;

  public static int following_section_empty_articles = 2132017746;

  public static int following_section_empty_locations = 2132017747;

  public static int following_section_empty_sources = 2132017748;

  public static int following_section_title_articles = 2132017749;

  public static int following_section_title_locations = 2132017750;

  public static int following_section_title_sources = 2132017751;

  public static int fontawesome_version = 2132017752;

  public static int free = 2132017753;

  public static int free_trial = 2132017754;

  public static int frequently_asked_questions = 2132017755;

  public static int gadget_complete_setup_text = 2132017756;

  public static int gadget_error_text = 2132017757;

  public static int gadget_setup_text = 2132017758;

  public static int gallery = 2132017759;

  public static int gcm_defaultSenderId = 2132017760;

  public static int generic_error_no_device_credential = 2132017761;

  public static int generic_error_no_keyguard = 2132017762;

  public static int generic_error_user_canceled = 2132017763;

  public static int gesture_back_tap = 2132017764;

  public static int gesture_double_tap = 2132017765;

  public static int gesture_handler_no_op = 2132017766;

  public static int gesture_handler_open_app_config = 2132017767;

  public static int gesture_handler_open_app_drawer = 2132017768;

  public static int gesture_handler_open_app_option = 2132017769;

  public static int gesture_handler_open_app_search = 2132017770;

  public static int gesture_handler_open_notifications = 2132017771;

  public static int gesture_handler_open_search = 2132017772;

  public static int gesture_home_tap = 2132017773;

  public static int gesture_swipe_down = 2132017774;

  public static int gesture_swipe_up = 2132017775;

  public static int get_started = 2132017776;

  public static int glance_error_layout_text = 2132017777;

  public static int glance_error_layout_text_v2 = 2132017778;

  public static int glance_error_layout_title = 2132017779;

  /**
   * Position 628 gives 2132017152 + 628 = 2132017780. The google_ run that starts here is
   * unrelated, in value terms, to the com_google_firebase_crashlytics pair. Those two sit far
   * lower at 2132017357 and 2132017358.
   */
  public static int google_api_key = 2132017780;

  public static int google_app_id = 2132017781;

  public static int google_crash_reporting_api_key = 2132017782;

  public static int google_folder_name = 2132017783;

  public static int google_maps_api_key = 2132017784;

  public static int google_storage_bucket = 2132017785;

  public static int have_fun = 2132017786;

  public static int hide_bottom_view_on_scroll_behavior = 2132017787;

  public static int home_screen = 2132017788;

  public static int home_screen_change = 2132017789;

  public static int hotseat_out_of_space = 2132017790;

  public static int icon_content_description = 2132017791;

  public static int iconics_lib_version = 2132017792;

  public static int iconics_typeface_api_version = 2132017793;

  public static int icons = 2132017794;

  public static int image_download_error = 2132017795;

  public static int image_load_fail = 2132017796;

  public static int in_progress = 2132017797;

  public static int indeterminate = 2132017798;

  public static int information = 2132017799;

  public static int install_drop_target_label = 2132017800;

  public static int instant_app_resolver_class = 2132017801;

  public static int item_added_to_workspace = 2132017802;

  public static int item_moved = 2132017803;

  public static int item_removed = 2132017804;

  public static int item_view_role_description = 2132017805;

  public static int label_application = 2132017806;

  public static int labels = 2132017807;

  public static int launcher_activity_logic_class = 2132017808;

  public static int launcher_custom_color = 2132017809;

  public static int launcher_default_color = 2132017810;

  /**
   * Position 663 gives 2132017811. The four launcher_firebase_ fields run from 2132017811 to
   * 2132017814.
   */
  public static int launcher_firebase_api_key = 2132017811;

  public static int launcher_firebase_app_id = 2132017812;

  public static int launcher_firebase_app_name = 2132017813;

  public static int launcher_firebase_project_id = 2132017814;

  public static int launcher_overlay_long_press_primary = 2132017815;

  public static int launcher_overlay_long_press_secondary = 2132017816;

  public static int launcher_overlay_swipe_right_primary = 2132017817;

  public static int launcher_overlay_swipe_right_secondary = 2132017818;

  public static int launcher_overlay_swipe_right_secondary_rtl = 2132017819;

  public static int launcher_overlay_swipe_up_primary = 2132017820;

  public static int launcher_overlay_swipe_up_secondary = 2132017821;

  public static int launcher_system_accent = 2132017822;

  public static int launcher_wallpaper_primary = 2132017823;

  public static int legal = 2132017824;

  /**
   * Position 673 gives 2132017152 + 673 = 2132017825. The library_ block has three sub-runs in
   * ASCII order: AndroidIconics, then FontAwesome, then fastadapter.
   */
  public static int library_AndroidIconics_author = 2132017825;

  public static int library_AndroidIconics_authorWebsite = 2132017826;

  public static int library_AndroidIconics_isOpenSource = 2132017827;

  public static int library_AndroidIconics_libraryDescription = 2132017828;

  public static int library_AndroidIconics_libraryName = 2132017829;

  public static int library_AndroidIconics_libraryVersion = 2132017830;

  public static int library_AndroidIconics_libraryWebsite = 2132017831;

  public static int library_AndroidIconics_licenseId = 2132017832;

  public static int library_AndroidIconics_owner = 2132017833;

  public static int library_AndroidIconics_repositoryLink = 2132017834;

  public static int library_AndroidIconics_year = 2132017835;

  /**
   * The FontAwesome sub-run has ten fields, one fewer than the other two, because it has no _owner
   * entry. Its values still run without a gap, from 2132017836 to 2132017845.
   */
  public static int library_FontAwesome_author = 2132017836;

  public static int library_FontAwesome_authorWebsite = 2132017837;

  public static int library_FontAwesome_isOpenSource = 2132017838;

  public static int library_FontAwesome_libraryDescription = 2132017839;

  public static int library_FontAwesome_libraryName = 2132017840;

  public static int library_FontAwesome_libraryVersion = 2132017841;

  public static int library_FontAwesome_libraryWebsite = 2132017842;

  public static int library_FontAwesome_licenseId = 2132017843;

  public static int library_FontAwesome_repositoryLink = 2132017844;

  public static int library_FontAwesome_year = 2132017845;

  /**
   * library_fastadapter_ follows library_FontAwesome_ because lowercase 'f' (0x66) is higher than
   * uppercase 'F' (0x46). Position 694 gives 2132017846, as shown.
   */
  public static int library_fastadapter_author = 2132017846;

  public static int library_fastadapter_authorWebsite = 2132017847;

  public static int library_fastadapter_isOpenSource = 2132017848;

  public static int library_fastadapter_libraryDescription = 2132017849;

  public static int library_fastadapter_libraryName = 2132017850;

  public static int library_fastadapter_libraryVersion = 2132017851;

  public static int library_fastadapter_libraryWebsite = 2132017852;

  public static int library_fastadapter_licenseId = 2132017853;

  public static int library_fastadapter_owner = 2132017854;

  public static int library_fastadapter_repositoryLink = 2132017855;

  public static int library_fastadapter_year = 2132017856;

  public static int library_name = 2132017857;

  public static int loading = 2132017858;

  public static int local_colors_extraction_class = 2132017859;

  public static int location_is_disabled = 2132017860;

  public static int location_is_disabled_message = 2132017861;

  public static int location_search_bar_hint = 2132017862;

  public static int location_search_empty_text = 2132017863;

  public static int location_search_hint = 2132017864;

  public static int logs_action_close = 2132017865;

  public static int logs_action_follow = 2132017866;

  public static int logs_action_share = 2132017867;

  public static int logs_dialog_title = 2132017868;

  public static int long_accessible_way_to_add = 2132017869;

  public static int long_accessible_way_to_add_shortcut = 2132017870;

  public static int long_press_shortcut_to_add = 2132017871;

  public static int long_press_widget_to_add = 2132017872;

  /**
   * m3_ names sort before m3c_ names because '_' (0x5F) is lower than 'c' (0x63). Position 721
   * gives 2132017152 + 721 = 2132017873.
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
   * The mSplashData_ names come after m3c_ because 'S' (0x53) is higher than '3'. They come before
   * main_process_initializer_class because 'S' is lower than lowercase 'a'. Position 794 gives
   * 2132017946.
   */
  public static int mSplashData_setAdClickText = 2132017946;

  public static int mSplashData_setAppInfo = 2132017947;

  public static int mSplashData_setCountDownText = 2132017948;

  public static int mSplashData_setLogoImage = 2132017949;

  public static int mSplashData_setLogoText = 2132017950;

  public static int mSplashData_setNoticeImage = 2132017951;

  public static int main_process_initializer_class = 2132017952;

  public static int market_search_intent = 2132017953;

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
   * Position 825 gives 2132017152 + 825 = 2132017977. The mbridge_ run that opens here ends at
   * mbridge_splash_count_time_can_skip_s with 2132018023.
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
   * Position 848 gives 2132017152 + 848 = 2132018000, the first value in the class at or above
   * 2132018000.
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

  public static int messaging = 2132018026;

  public static int model_delegate_class = 2132018027;

  public static int month = 2132018028;

  public static int months = 2132018029;

  public static int move_to_empty_cell = 2132018030;

  public static int move_to_hotseat_position = 2132018031;

  public static int move_to_position = 2132018032;

  public static int mraid_alert_accept = 2132018033;

  public static int mraid_alert_decline = 2132018034;

  public static int mraid_allow_calendar_event = 2132018035;

  public static int mraid_allow_store_picture = 2132018036;

  public static int mraid_create_calendar_event = 2132018037;

  public static int mraid_save_image = 2132018038;

  public static int mru_widget_description = 2132018039;

  public static int mru_widget_name = 2132018040;

  public static int msg_disabled_by_admin = 2132018041;

  public static int msg_enable_your_gps = 2132018042;

  public static int msg_location_not_found = 2132018043;

  public static int msg_missing_notification_access = 2132018044;

  public static int msg_no_phone_permission = 2132018045;

  public static int msg_permission = 2132018046;

  /**
   * Position 895 gives 2132018047. The mtrl_ run covers 2132018047 to 2132018108 with no gap.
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

  public static int network_unavailable_tap_to_try_again = 2132018115;

  /**
   * Position 964 gives 2132017152 + 964 = 2132018116. The news_ block opened here runs to
   * news_trending_now at 2132018185.
   */
  public static int news_action_add_location = 2132018116;

  public static int news_action_remove_location = 2132018117;

  public static int news_action_remove_source = 2132018118;

  public static int news_article_action_block_source = 2132018119;

  public static int news_article_action_browse_source = 2132018120;

  public static int news_article_action_goto_source = 2132018121;

  public static int news_article_action_share = 2132018122;

  public static int news_clock_widget_description = 2132018123;

  public static int news_clock_widget_error_text = 2132018124;

  public static int news_clock_widget_name = 2132018125;

  public static int news_clock_widget_setup_text = 2132018126;

  public static int news_empty_search_results = 2132018127;

  public static int news_empty_text_followed_articles = 2132018128;

  public static int news_empty_text_local_articles = 2132018129;

  public static int news_info_card_preferred_sources_button = 2132018130;

  public static int news_info_card_preferred_sources_message = 2132018131;

  public static int news_main_search_bar_hint = 2132018132;

  public static int news_nav_articles = 2132018133;

  public static int news_nav_breaking = 2132018134;

  public static int news_nav_following = 2132018135;

  public static int news_nav_headlines = 2132018136;

  public static int news_nav_local = 2132018137;

  public static int news_nav_locations = 2132018138;

  public static int news_nav_sources = 2132018139;

  public static int news_nav_trending = 2132018140;

  public static int news_notification_channel_desc_preferred_sources = 2132018141;

  public static int news_notification_channel_desc_top_stories = 2132018142;

  public static int news_notification_channel_name_preferred_sources = 2132018143;

  public static int news_notification_channel_name_top_stories = 2132018144;

  public static int news_notification_content_title_breaking_news = 2132018145;

  public static int news_notification_content_title_followed_source = 2132018146;

  public static int news_notification_content_title_preferred_sources = 2132018147;

  public static int news_notification_content_title_top_story = 2132018148;

  public static int news_search_the_news = 2132018149;

  public static int news_search_the_web = 2132018150;

  public static int news_section_current_location = 2132018151;

  public static int news_section_favorite_locations = 2132018152;

  public static int news_service_crime_map = 2132018153;

  public static int news_service_live_traffic = 2132018154;

  public static int news_settings_app_version = 2132018155;

  public static int news_settings_caches_cleared = 2132018156;

  public static int news_settings_clear_caches = 2132018157;

  public static int news_settings_contact_us = 2132018158;

  public static int news_settings_feedback = 2132018159;

  public static int news_settings_hide_nav_on_scroll = 2132018160;

  public static int news_settings_manage_sources = 2132018161;

  public static int news_settings_morning_briefing = 2132018162;

  public static int news_settings_morning_briefing_subtitle = 2132018163;

  public static int news_settings_open_links_in_app = 2132018164;

  public static int news_settings_open_links_in_app_subtitle = 2132018165;

  public static int news_settings_preferred_sources = 2132018166;

  public static int news_settings_preferred_sources_subtitle = 2132018167;

  public static int news_settings_section_about = 2132018168;

  public static int news_settings_section_general = 2132018169;

  public static int news_settings_section_notifications = 2132018170;

  public static int news_settings_sign_in_google = 2132018171;

  public static int news_settings_sign_in_subtitle = 2132018172;

  public static int news_settings_sign_out_title = 2132018173;

  public static int news_settings_signed_out = 2132018174;

  public static int news_snack_blocked_source = 2132018175;

  public static int news_snack_unfollowed_article = 2132018176;

  public static int news_snack_unfollowed_location = 2132018177;

  public static int news_snack_unfollowed_source = 2132018178;

  public static int news_source_filter_all = 2132018179;

  public static int news_source_filter_allowed = 2132018180;

  public static int news_source_filter_blocked = 2132018181;

  public static int news_source_filter_followed = 2132018182;

  public static int news_tab_top_stories = 2132018183;

  public static int news_tab_your_news = 2132018184;

  public static int news_trending_now = 2132018185;

  public static int next = 2132018186;

  public static int no_internet_connection_found = 2132018187;

  public static int no_search_results = 2132018188;

  public static int no_widgets_available = 2132018189;

  public static int not_selected = 2132018190;

  public static int not_set = 2132018191;

  public static int notification = 2132018192;

  /**
   * Position 1041 gives 2132018193, as shown. Its neighbours notification and notifications keep
   * separate handles, 2132018192 and 2132018201. Names that differ by one letter do not share a
   * value.
   */
  public static int notification_channel_general = 2132018193;

  public static int notification_channel_search = 2132018194;

  public static int notification_dismissed = 2132018195;

  public static int notification_dots_desc_off = 2132018196;

  public static int notification_dots_desc_on = 2132018197;

  public static int notification_dots_service_title = 2132018198;

  public static int notification_dots_title = 2132018199;

  public static int notification_schedule = 2132018200;

  public static int notifications = 2132018201;

  public static int notifications_header = 2132018202;

  public static int now = 2132018203;

  public static int open_source = 2132018204;

  public static int out_of_space = 2132018205;

  public static int package_state_unknown = 2132018206;

  public static int password_toggle_content_description = 2132018207;

  public static int path_password_eye = 2132018208;

  public static int path_password_eye_mask_strike_through = 2132018209;

  public static int path_password_eye_mask_visible = 2132018210;

  public static int path_password_strike_through = 2132018211;

  public static int pdf_page_as_image = 2132018212;

  public static int per_week = 2132018213;

  public static int permdesc_install_shortcut = 2132018214;

  public static int permdesc_read_settings = 2132018215;

  public static int permdesc_write_settings = 2132018216;

  public static int permission_location_description = 2132018217;

  public static int permission_location_title = 2132018218;

  public static int permlab_install_shortcut = 2132018219;

  public static int permlab_read_settings = 2132018220;

  public static int permlab_write_settings = 2132018221;

  public static int pick_image = 2132018222;

  public static int pick_wallpaper = 2132018223;

  public static int pin_prediction = 2132018224;

  public static int place_autocomplete_clear_button = 2132018225;

  public static int place_autocomplete_search_hint = 2132018226;

  public static int platform_ocho_api_token = 2132018227;

  public static int popup_container_iterate_children = 2132018228;

  /**
   * Position 1077 gives 2132017152 + 1077 = 2132018229. This field names a preference key entry,
   * but only its int handle is held here. Any code comparing key text has to resolve that handle
   * first.
   */
  public static int pref_key_accessibility_font_scale = 2132018229;

  public static int pref_title_accessibility_font_scale = 2132018230;

  public static int pref_title_support_feedback = 2132018231;

  public static int preference_copied = 2132018232;

  public static int premium_feature_price_template = 2132018233;

  public static int premium_headline_default = 2132018234;

  public static int premium_mi_restore_purchases = 2132018235;

  public static int premium_toast_purchase_failed = 2132018236;

  public static int premium_toast_purchase_successful = 2132018237;

  public static int premium_toast_restore_purchases_failure = 2132018238;

  public static int premium_toast_restore_purchases_success = 2132018239;

  public static int previous = 2132018240;

  public static int privacy_policy = 2132018241;

  public static int privacy_policy_tos = 2132018242;

  public static int privacy_policy_url = 2132018243;

  public static int proceeding_agreement = 2132018244;

  public static int project_id = 2132018245;

  public static int range_end = 2132018246;

  public static int range_start = 2132018247;

  public static int reaction_angry = 2132018248;

  public static int reaction_happy = 2132018249;

  public static int reaction_interested = 2132018250;

  public static int reaction_label_format = 2132018251;

  public static int reaction_like = 2132018252;

  public static int reaction_love = 2132018253;

  public static int reaction_not_interested = 2132018254;

  public static int reaction_sad = 2132018255;

  public static int reaction_surprised = 2132018256;

  public static int read_more = 2132018257;

  public static int recent_task_option_split_screen = 2132018258;

  public static int reconfigurable_widget_education_tip = 2132018259;

  public static int related_articles = 2132018260;

  public static int remote_action_failed = 2132018261;

  public static int remove_drop_target_label = 2132018262;

  public static int retry = 2132018263;

  /**
   * Position 1112 gives 2132018264, as shown.
   */
  public static int rudderstack_app_id = 2132018264;

  public static int sad_all_apps_cta = 2132018265;

  public static int sad_notification_action_cta = 2132018266;

  public static int sad_notification_channel_description = 2132018267;

  public static int sad_notification_channel_name = 2132018268;

  public static int sad_notification_description = 2132018269;

  public static int sad_notification_title = 2132018270;

  public static int safemode_shortcut_error = 2132018271;

  public static int safemode_widget_error = 2132018272;

  public static int screen_count = 2132018273;

  public static int search = 2132018274;

  public static int search_activity_title = 2132018275;

  public static int search_bar_customization_class = 2132018276;

  public static int search_edittext_hint = 2132018277;

  public static int search_menu_title = 2132018278;

  public static int search_notification_pref_summary = 2132018279;

  public static int search_notification_pref_title = 2132018280;

  public static int search_pref_screen_title = 2132018281;

  public static int search_pref_screen_title_tablet = 2132018282;

  public static int search_session_manager_class = 2132018283;

  public static int search_settings_prefs_name = 2132018284;

  public static int search_the_web = 2132018285;

  public static int searchbar_scrolling_view_behavior = 2132018286;

  public static int searchview_clear_text_content_description = 2132018287;

  public static int searchview_navigation_content_description = 2132018288;

  public static int section_button_followed_sources = 2132018289;

  public static int section_title_cpa_offers = 2132018290;

  public static int section_title_current_conditions = 2132018291;

  public static int section_title_followed_sources = 2132018292;

  public static int section_title_local_news = 2132018293;

  public static int section_title_recent_sources = 2132018294;

  public static int section_title_sponsored_posts = 2132018295;

  public static int section_title_top_stories = 2132018296;

  public static int section_title_trending_news = 2132018297;

  public static int select_location = 2132018298;

  public static int selected = 2132018299;

  public static int service_unavailable_tap_to_try_again = 2132018300;

  public static int settings = 2132018301;

  public static int settings_button_text = 2132018302;

  public static int settings_fragment_name = 2132018303;

  public static int share = 2132018304;

  public static int share_image = 2132018305;

  public static int shortcut_not_available = 2132018306;

  public static int shortcuts_count = 2132018307;

  public static int shortcuts_menu_with_notifications_description = 2132018308;

  public static int side_sheet_accessibility_pane_title = 2132018309;

  public static int side_sheet_behavior = 2132018310;

  /**
   * Position 1159 gives 2132017152 + 1159 = 2132018311. This field and singular_secret_key hold
   * only int handles.
   */
  public static int singular_api_key = 2132018311;

  public static int singular_secret_key = 2132018312;

  public static int skip = 2132018313;

  public static int snackbar_pane_title = 2132018314;

  public static int social = 2132018315;

  public static int split_app_info_accessibility = 2132018316;

  public static int split_screen_position_left = 2132018317;

  public static int split_screen_position_right = 2132018318;

  public static int split_screen_position_top = 2132018319;

  public static int sponsored = 2132018320;

  public static int state_empty = 2132018321;

  public static int state_off = 2132018322;

  public static int state_on = 2132018323;

  public static int stats_log_manager_class = 2132018324;

  public static int status_bar_notification_info_overflow = 2132018325;

  public static int styles_wallpaper_button_text = 2132018326;

  public static int submit = 2132018327;

  public static int summary_collapsed_preference_list = 2132018328;

  public static int support = 2132018329;

  public static int switch_role = 2132018330;

  public static int system_settings = 2132018331;

  public static int tab = 2132018332;

  public static int template_percent = 2132018333;

  public static int terms_of_service = 2132018334;

  public static int terms_of_service_url = 2132018335;

  public static int test_ad = 2132018336;

  public static int test_information_handler_class = 2132018337;

  public static int text_generating_pdf = 2132018338;

  public static int text_next = 2132018339;

  public static int text_next_page = 2132018340;

  public static int text_pdf_preview_not_support = 2132018341;

  public static int text_previous_page = 2132018342;

  public static int theme = 2132018343;

  public static int theme_icons_desc = 2132018344;

  public static int theme_icons_title = 2132018345;

  public static int title_change_settings = 2132018346;

  public static int title_missing_notification_access = 2132018347;

  public static int toast_activity_not_found = 2132018348;

  public static int toast_an_error_occurred = 2132018349;

  public static int toast_billing_unavailable = 2132018350;

  public static int toast_copied_to_clipboard = 2132018351;

  public static int toast_error_loading_article = 2132018352;

  public static int toast_failed_to_load_saved = 2132018353;

  public static int toast_failed_to_load_trending = 2132018354;

  public static int toast_failed_to_search = 2132018355;

  public static int toast_invalid_password = 2132018356;

  public static int toast_item_unavailable = 2132018357;

  public static int toast_network_unavailable = 2132018358;

  public static int toast_permission_already_enabled = 2132018359;

  public static int toast_permission_required = 2132018360;

  public static int toast_preferred_sources_required = 2132018361;

  public static int toast_premium_enabled = 2132018362;

  public static int toast_press_back_again_to_exit = 2132018363;

  public static int toast_refreshing_content = 2132018364;

  public static int toast_service_unavailable = 2132018365;

  public static int toast_wallpaper_set = 2132018366;

  public static int tooltip_description = 2132018367;

  public static int tooltip_label = 2132018368;

  public static int try_again = 2132018369;

  /**
   * tt_00_00 leads the tt_ run because '0' (0x30) is lower than any letter. Position 1218 gives
   * 2132017152 + 1218 = 2132018370. The run ends at tt_web_title_default with 2132018501.
   */
  public static int tt_00_00 = 2132018370;

  public static int tt_ad_close_text = 2132018371;

  public static int tt_ad_data_error = 2132018372;

  public static int tt_ad_is_closed = 2132018373;

  public static int tt_ad_logo_txt = 2132018374;

  public static int tt_add_bad_reason = 2132018375;

  public static int tt_adslot_empty = 2132018376;

  public static int tt_adslot_id_error = 2132018377;

  public static int tt_adslot_size_empty = 2132018378;

  public static int tt_app_empty = 2132018379;

  public static int tt_bad = 2132018380;

  public static int tt_banner_ad_load_image_error = 2132018381;

  public static int tt_choose_language = 2132018382;

  public static int tt_comment_num = 2132018383;

  public static int tt_content_type = 2132018384;

  public static int tt_count_down_view = 2132018385;

  public static int tt_dislike_header_tv_back = 2132018386;

  public static int tt_dislike_header_tv_title = 2132018387;

  public static int tt_display_error = 2132018388;

  public static int tt_done = 2132018389;

  public static int tt_error_access_method_pass = 2132018390;

  public static int tt_error_ad_able_false_msg = 2132018391;

  public static int tt_error_ad_type = 2132018392;

  public static int tt_error_adtype_differ = 2132018393;

  public static int tt_error_apk_sign_check_error = 2132018394;

  public static int tt_error_bidding_type = 2132018395;

  public static int tt_error_code_adcount_error = 2132018396;

  public static int tt_error_code_click_event_error = 2132018397;

  public static int tt_error_device_ip = 2132018398;

  public static int tt_error_empty_content = 2132018399;

  public static int tt_error_image_size = 2132018400;

  public static int tt_error_interstitial_version = 2132018401;

  public static int tt_error_media_id = 2132018402;

  public static int tt_error_media_type = 2132018403;

  public static int tt_error_new_register_limit = 2132018404;

  public static int tt_error_origin_ad_error = 2132018405;

  public static int tt_error_package_name = 2132018406;

  public static int tt_error_redirect = 2132018407;

  public static int tt_error_request_invalid = 2132018408;

  public static int tt_error_slot_id_app_id_differ = 2132018409;

  public static int tt_error_splash_ad_type = 2132018410;

  public static int tt_error_union_os_error = 2132018411;

  public static int tt_error_union_sdk_too_old = 2132018412;

  public static int tt_error_unknow = 2132018413;

  public static int tt_error_update_version = 2132018414;

  public static int tt_error_verify_reward = 2132018415;

  public static int tt_feedback_experience_text = 2132018416;

  public static int tt_feedback_submit_text = 2132018417;

  public static int tt_feedback_thank_text = 2132018418;

  public static int tt_feel_hint = 2132018419;

  public static int tt_frequent_call_erroe = 2132018420;

  public static int tt_full_screen_skip_tx = 2132018421;

  public static int tt_good = 2132018422;

  public static int tt_init_setting_config_not_complete = 2132018423;

  public static int tt_insert_ad_load_image_error = 2132018424;

  public static int tt_lack_android_manifest_configuration = 2132018425;

  public static int tt_like_this_ad = 2132018426;

  public static int tt_list_end_tip = 2132018427;

  public static int tt_load_creative_icon_error = 2132018428;

  public static int tt_load_creative_icon_response_error = 2132018429;

  public static int tt_loading_language = 2132018430;

  public static int tt_loading_more = 2132018431;

  public static int tt_logo_cn = 2132018432;

  public static int tt_logo_en = 2132018433;

  public static int tt_more_copy_link = 2132018434;

  public static int tt_more_history = 2132018435;

  public static int tt_more_open_browser = 2132018436;

  public static int tt_more_report = 2132018437;

  public static int tt_more_retry = 2132018438;

  public static int tt_more_title = 2132018439;

  public static int tt_msgPlayable = 2132018440;

  public static int tt_multiple_ad_indicator = 2132018441;

  public static int tt_multiple_playable_next_ad_tips = 2132018442;

  public static int tt_multiple_playable_wait_tips = 2132018443;

  /**
   * tt_negtiveBtnBtnText sorts before tt_negtive_txt because 'B' (0x42) is lower than '_' (0x5F).
   * The values 2132018444 and 2132018445 follow that order.
   */
  public static int tt_negtiveBtnBtnText = 2132018444;

  public static int tt_negtive_txt = 2132018445;

  public static int tt_net_error = 2132018446;

  public static int tt_no_ad = 2132018447;

  public static int tt_no_ad_parse = 2132018448;

  public static int tt_no_network = 2132018449;

  public static int tt_not_bad = 2132018450;

  public static int tt_other_reason = 2132018451;

  public static int tt_parse_fail = 2132018452;

  public static int tt_postiveBtnText = 2132018453;

  public static int tt_postiveBtnTextPlayable = 2132018454;

  public static int tt_postive_txt = 2132018455;

  public static int tt_privacy_title = 2132018456;

  public static int tt_reder_ad_load_timeout = 2132018457;

  public static int tt_render_diff_template_invalid = 2132018458;

  public static int tt_render_fail_meta_invalid = 2132018459;

  public static int tt_render_fail_template_parse_error = 2132018460;

  public static int tt_render_fail_timeout = 2132018461;

  public static int tt_render_fail_unknown = 2132018462;

  public static int tt_render_main_template_invalid = 2132018463;

  public static int tt_render_render_parse_error = 2132018464;

  public static int tt_report_this_ad = 2132018465;

  public static int tt_request_body_error = 2132018466;

  public static int tt_request_pb_error = 2132018467;

  public static int tt_reward_feedback = 2132018468;

  public static int tt_reward_full_skip = 2132018469;

  public static int tt_reward_msg = 2132018470;

  public static int tt_reward_screen_skip_tx = 2132018471;

  public static int tt_ror_code_show_event_error = 2132018472;

  public static int tt_select_reason = 2132018473;

  public static int tt_skip_ad_time_text = 2132018474;

  public static int tt_slide_up_3d = 2132018475;

  public static int tt_splash_ad_load_image_error = 2132018476;

  public static int tt_splash_brush_mask_hint = 2132018477;

  public static int tt_splash_brush_mask_title = 2132018478;

  public static int tt_splash_cache_expired_error = 2132018479;

  public static int tt_splash_cache_parse_error = 2132018480;

  public static int tt_splash_default_click_shake = 2132018481;

  public static int tt_splash_not_have_cache_error = 2132018482;

  public static int tt_splash_rock_text = 2132018483;

  public static int tt_splash_rock_top_text = 2132018484;

  public static int tt_splash_wriggle_text = 2132018485;

  public static int tt_splash_wriggle_top_text = 2132018486;

  public static int tt_splash_wriggle_top_text_style_17 = 2132018487;

  public static int tt_suggestion_commit = 2132018488;

  public static int tt_sys_error = 2132018489;

  public static int tt_template_load_fail = 2132018490;

  public static int tt_text_privacy_app_version = 2132018491;

  public static int tt_text_privacy_development = 2132018492;

  public static int tt_try_now = 2132018493;

  public static int tt_video_bytesize = 2132018494;

  public static int tt_video_dial_phone = 2132018495;

  public static int tt_video_download_apk = 2132018496;

  public static int tt_video_mobile_go_detail = 2132018497;

  public static int tt_video_retry_des_txt = 2132018498;

  public static int tt_video_without_wifi_tips = 2132018499;

  public static int tt_wap_empty = 2132018500;

  public static int tt_web_title_default = 2132018501;

  public static int undo = 2132018502;

  public static int uninstall_drop_target_label = 2132018503;

  public static int uninstall_system_app_text = 2132018504;

  /**
   * v7_preference_off and v7_preference_on come before version because the digit '7' is lower than
   * the 'e' in version. Position 1353 gives 2132017152 + 1353 = 2132018505.
   */
  public static int v7_preference_off = 2132018505;

  public static int v7_preference_on = 2132018506;

  public static int version = 2132018507;

  public static int view = 2132018508;

  public static int view_more = 2132018509;

  public static int voice_search = 2132018510;

  public static int wallpaper_accessibility_name = 2132018511;

  public static int wallpaper_button_text = 2132018512;

  public static int wallpaper_delete = 2132018513;

  public static int wallpaper_instructions = 2132018514;

  public static int wallpaper_load_fail = 2132018515;

  public static int wallpaper_picker_package = 2132018516;

  public static int wallpaper_set_fail = 2132018517;

  public static int week = 2132018518;

  /**
   * Position 1369 gives 2132018521 for welcome_legal_text, two fields below; this field, at
   * position 1367, holds 2132018519. The welcome_ run ends at welcome_to with 2132018537.
   */
  public static int welcome_button_text = 2132018519;

  public static int welcome_description = 2132018520;

  public static int welcome_legal_text = 2132018521;

  public static int welcome_page_finish_subtitle = 2132018522;

  public static int welcome_page_finish_title_complete = 2132018523;

  public static int welcome_page_finish_title_incomplete = 2132018524;

  public static int welcome_page_home_role_subtitle = 2132018525;

  public static int welcome_page_home_role_title = 2132018526;

  public static int welcome_page_location_permission_subtitle = 2132018527;

  public static int welcome_page_location_permission_title = 2132018528;

  public static int welcome_page_notification_permission_subtitle = 2132018529;

  public static int welcome_page_notification_permission_title = 2132018530;

  public static int welcome_page_preferred_sources_subtitle = 2132018531;

  public static int welcome_page_preferred_sources_title = 2132018532;

  public static int welcome_page_try_again_description = 2132018533;

  public static int welcome_page_try_again_subtitle = 2132018534;

  public static int welcome_page_try_again_title = 2132018535;

  public static int welcome_title = 2132018536;

  public static int welcome_to = 2132018537;

  public static int which_wallpaper_dialog_title = 2132018538;

  public static int which_wallpaper_option_home_screen = 2132018539;

  public static int which_wallpaper_option_home_screen_and_lock_screen = 2132018540;

  public static int which_wallpaper_option_lock_screen = 2132018541;

  public static int widget_accessible_dims_format = 2132018542;

  public static int widget_button_text = 2132018543;

  public static int widget_category_conversations = 2132018544;

  public static int widget_dims_format = 2132018545;

  public static int widget_education_close_button = 2132018546;

  public static int widget_education_content = 2132018547;

  public static int widget_education_header = 2132018548;

  public static int widget_preview_context_description = 2132018549;

  public static int widget_reconfigure_button_content_description = 2132018550;

  public static int widget_resized = 2132018551;

  public static int widgets_and_shortcuts_count = 2132018552;

  public static int widgets_count = 2132018553;

  public static int widgets_full_sheet_cancel_button_description = 2132018554;

  public static int widgets_full_sheet_personal_tab = 2132018555;

  public static int widgets_full_sheet_search_bar_hint = 2132018556;

  public static int widgets_full_sheet_work_tab = 2132018557;

  public static int widgets_list = 2132018558;

  public static int widgets_list_closed = 2132018559;

  /**
   * Position 1408 gives 2132017152 + 1408 = 2132018560, as shown. The work_ names that follow stay
   * in step down to the last field.
   */
  public static int window_manager_proxy_class = 2132018560;

  public static int work_apps_enable_btn_text = 2132018561;

  public static int work_apps_pause_btn_text = 2132018562;

  public static int work_apps_paused_body = 2132018563;

  public static int work_apps_paused_content_description = 2132018564;

  public static int work_apps_paused_edu_accept = 2132018565;

  public static int work_apps_paused_edu_banner = 2132018566;

  public static int work_apps_paused_title = 2132018567;

  public static int work_folder_name = 2132018568;

  public static int work_profile_edu_accept = 2132018569;

  public static int work_profile_edu_work_apps = 2132018570;

  public static int work_profile_toggle_label = 2132018571;

  public static int workspace = 2132018572;

  public static int workspace_category = 2132018573;

  public static int workspace_loading_message = 2132018574;

  public static int workspace_new_page = 2132018575;

  public static int workspace_scroll_format = 2132018576;

  /**
   * This is the last and largest value, 2132018577, at position 1425. From 2132017152 to
   * 2132018577 there are exactly 1426 integers, the same as the number of fields, so the run has
   * no gap. It is also far below Integer.MAX_VALUE (2147483647), so every handle is a positive
   * int.
   */
  public static int you_are_currently_offline = 2132018577;
}
