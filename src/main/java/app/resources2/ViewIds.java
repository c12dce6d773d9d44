/*
 * Holds 1484 named integers as public static int fields of the abstract class below. The fields
 * are listed in character-code order of their names, and their values rise by exactly one from
 * each field to the next, from 2131361792 at the top to 2131363275 at the bottom. Callers read a
 * field by class name, for example ViewIds.title, to get its number. There are no methods and no
 * instance state, so the fields are the only shared state. No field is final: first use of the
 * class runs its initialization, which assigns every field in declaration order, and any later
 * assignment replaces the value that subsequent reads of that field return.
 */
package app.resources2;

/**
 * Declared abstract and no constructor is written, so Java supplies a default one. `new ViewIds()`
 * is therefore rejected, though a subclass could still be declared; callers only need the static
 * fields. None of the fields is final, so none is a constant expression. They cannot be used as
 * case labels in a switch statement, so matching an incoming number against them takes if-else
 * comparisons. Each read goes to the field at run time rather than to a copy fixed at compile
 * time.
 */
public abstract class ViewIds {
  /**
   * Lowest value in the list, at offset 0; every later field holds 2131361792 plus its zero-based
   * position. For example, the field ten places down, SHIFT, holds 2131361802. ADD and the
   * lowercase add further down are different Java identifiers with different values, 2131361792
   * and 2131361924. A lookup by name must therefore match case exactly.
   */
  public static int ADD = 2131361792;

  public static int ALT = 2131361793;

  /**
   * BOTTOM_END comes before BOTTOM_START because names are ordered by comparing character codes
   * one at a time, and 'E' (69) is lower than 'S' (83). The values follow the same order:
   * 2131361794 and 2131361795.
   */
  public static int BOTTOM_END = 2131361794;

  public static int BOTTOM_START = 2131361795;

  public static int CTRL = 2131361796;

  public static int FUNCTION = 2131361797;

  public static int META = 2131361798;

  /**
   * MULTIPLY, at offset 7, and the lowercase multiply, at offset 1030, are separate fields holding
   * 2131361799 and 2131362822. Comparing a number against one of them does not match the other.
   */
  public static int MULTIPLY = 2131361799;

  public static int NO_DEBUG = 2131361800;

  /**
   * SCREEN sits at offset 9 and the lowercase screen at offset 1205, giving 2131361801 and
   * 2131362997. As with the other upper/lower pairs, the two numbers are unrelated except through
   * their sort positions.
   */
  public static int SCREEN = 2131361801;

  public static int SHIFT = 2131361802;

  public static int SHOW_ALL = 2131361803;

  public static int SHOW_PATH = 2131361804;

  public static int SHOW_PROGRESS = 2131361805;

  /**
   * SRC_ATOP at offset 14 (2131361806) and SRC_IN at offset 15 (2131361807) have lowercase twins
   * src_atop (2131363088) and src_in (2131363089). Those twins sit 1282 places later because every
   * name starting with an uppercase letter sorts ahead of every name starting with a lowercase
   * one.
   */
  public static int SRC_ATOP = 2131361806;

  public static int SRC_IN = 2131361807;

  public static int SRC_OVER = 2131361808;

  public static int SYM = 2131361809;

  public static int TOP_END = 2131361810;

  /**
   * TOP_START is the last of the 20 uppercase-initial names, at offset 19 (2131361811). Uppercase
   * letters have codes 65 to 90 and lowercase letters 97 to 122, so the lowercase block starts
   * right after it.
   */
  public static int TOP_START = 2131361811;

  /**
   * First lowercase-initial name, at offset 20, value 2131361812. abc_ sorts before about because
   * the third characters compare as 'c' (99) against 'o' (111).
   */
  public static int abc_icon_frame = 2131361812;

  public static int aboutDescription = 2131361813;

  public static int aboutDivider = 2131361814;

  public static int aboutIcon = 2131361815;

  public static int aboutName = 2131361816;

  public static int aboutSpecial1 = 2131361817;

  public static int aboutSpecial2 = 2131361818;

  public static int aboutSpecial3 = 2131361819;

  public static int aboutSpecialContainer = 2131361820;

  /**
   * aboutVersion, at offset 29 (2131361821), precedes about_libraries (2131361822) because 'V'
   * (86) is lower than '_' (95). In this list, camel-case continuations of a stem come before
   * underscore continuations of the same stem.
   */
  public static int aboutVersion = 2131361821;

  public static int about_libraries = 2131361822;

  /**
   * about_libraries_dest follows about_libraries because a name that is a prefix of another sorts
   * first. That puts the two at offsets 30 and 31, values 2131361822 and 2131361823.
   */
  public static int about_libraries_dest = 2131361823;

  public static int above = 2131361824;

  public static int accelerate = 2131361825;

  public static int accessibility_action_clickable_span = 2131361826;

  public static int accessibility_button = 2131361827;

  /**
   * The 32 numbered accessibility_custom_action fields span offsets 36 to 67 (2131361828 to
   * 2131361859). They are in string order, not numeric order: 0, 1, 10 through 19, 2, 20 through
   * 29, 3, 30, 31, then 4 through 9. The number in a name therefore cannot be added to this first
   * value to find another field's value.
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
   * Worked case of the string ordering: accessibility_custom_action_2 sits at offset 48 and holds
   * 2131361840, not 2131361828 + 2. The value 2131361830 belongs to
   * accessibility_custom_action_10, which sorts earlier because '1' (49) is lower than '2' (50).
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

  /**
   * Last of the numbered block, at offset 67 (2131361859). The suffix 9 sorts after 31, 4, 5, 6, 7
   * and 8 because only the first differing character counts.
   */
  public static int accessibility_custom_action_9 = 2131361859;

  /**
   * action (offset 68, 2131361860), action0 and actionDown follow one another. A shorter prefix
   * sorts first, and '0' (48) is below 'D' (68), so digits go ahead of uppercase continuations.
   */
  public static int action = 2131361860;

  public static int action0 = 2131361861;

  public static int actionDown = 2131361862;

  public static int actionDownUp = 2131361863;

  public static int actionUp = 2131361864;

  /**
   * action_add_to_workspace comes after actionUp because '_' (95) is above 'U' (85). That gives
   * offset 73 and value 2131361865, just after actionUp's 2131361864.
   */
  public static int action_add_to_workspace = 2131361865;

  public static int action_bar = 2131361866;

  public static int action_bar_activity_content = 2131361867;

  public static int action_bar_container = 2131361868;

  public static int action_bar_root = 2131361869;

  public static int action_bar_spinner = 2131361870;

  public static int action_bar_subtitle = 2131361871;

  public static int action_bar_title = 2131361872;

  public static int action_btn = 2131361873;

  public static int action_card_bg = 2131361874;

  public static int action_card_icon = 2131361875;

  public static int action_card_name = 2131361876;

  public static int action_card_subtitle = 2131361877;

  public static int action_card_temp = 2131361878;

  public static int action_card_title = 2131361879;

  public static int action_cards_row = 2131361880;

  public static int action_container = 2131361881;

  public static int action_context_bar = 2131361882;

  public static int action_deep_shortcuts = 2131361883;

  public static int action_dismiss_notification = 2131361884;

  public static int action_dismiss_prediction = 2131361885;

  public static int action_divider = 2131361886;

  public static int action_image = 2131361887;

  public static int action_menu_divider = 2131361888;

  public static int action_menu_presenter = 2131361889;

  public static int action_menu_search = 2131361890;

  public static int action_mode_bar = 2131361891;

  public static int action_mode_bar_stub = 2131361892;

  public static int action_mode_close_button = 2131361893;

  public static int action_move = 2131361894;

  public static int action_move_screen_backwards = 2131361895;

  public static int action_move_screen_forwards = 2131361896;

  public static int action_move_to_workspace = 2131361897;

  public static int action_pin_prediction = 2131361898;

  public static int action_reconfigure = 2131361899;

  public static int action_remote_action_shortcut = 2131361900;

  public static int action_remove = 2131361901;

  public static int action_resize = 2131361902;

  public static int action_sent_indicator = 2131361903;

  public static int action_shortcuts_and_notifications = 2131361904;

  public static int action_text = 2131361905;

  public static int action_uninstall = 2131361906;

  /**
   * actions (offset 115, 2131361907) follows every action_ name, the last being action_uninstall
   * at 2131361906, because 's' (115) is above '_' (95).
   */
  public static int actions = 2131361907;

  public static int actions_container = 2131361908;

  public static int actions_recycler_view = 2131361909;

  public static int activity_chooser_view_content = 2131361910;

  /**
   * The ad_ names start here, at offset 117 (2131361911), after activity_chooser_view_content,
   * since their second characters compare as 'c' (99) against 'd' (100).
   */
  public static int ad_call_to_action = 2131361911;

  public static int ad_card = 2131361912;

  public static int ad_choices = 2131361913;

  public static int ad_choices_container = 2131361914;

  public static int ad_close = 2131361915;

  public static int ad_disclaimer = 2131361916;

  public static int ad_frame = 2131361917;

  public static int ad_icon = 2131361918;

  public static int ad_label = 2131361919;

  public static int ad_notification_view = 2131361920;

  public static int ad_rating_bar = 2131361921;

  public static int ad_unit = 2131361922;

  public static int ad_view = 2131361923;

  /**
   * add lands after ad_view because at the third character '_' (95) is lower than 'd' (100). This
   * puts add at offset 132 (2131361924), far from the uppercase ADD at 2131361792.
   */
  public static int add = 2131361924;

  public static int add_item_bottom_sheet = 2131361925;

  public static int add_item_bottom_sheet_content = 2131361926;

  public static int add_item_drag_layer = 2131361927;

  public static int adjust_height = 2131361928;

  public static int adjust_width = 2131361929;

  public static int affiliate = 2131361930;

  public static int alertTitle = 2131361931;

  public static int alignBounds = 2131361932;

  public static int alignMargins = 2131361933;

  public static int aligned = 2131361934;

  /**
   * all (offset 143, 2131361935), allStates (2131361936) and all_apps (2131361937) show the
   * ordering rule within one stem: the bare name first, then the uppercase continuation, then the
   * underscore continuation.
   */
  public static int all = 2131361935;

  public static int allStates = 2131361936;

  public static int all_apps = 2131361937;

  public static int all_apps_button = 2131361938;

  public static int all_apps_header = 2131361939;

  public static int all_apps_tabs_view_pager = 2131361940;

  public static int always = 2131361941;

  /**
   * The androidx_ names sort after always because 'n' (110) is above 'l' (108). Their values,
   * 2131361942 to 2131361944, come from position alone, like every other field here.
   */
  public static int androidx_compose_ui_view_composition_context = 2131361942;

  public static int androidx_credential_pendingCredentialRequest = 2131361943;

  public static int androidx_window_activity_scope = 2131361944;

  public static int animateToEnd = 2131361945;

  public static int animateToStart = 2131361946;

  public static int antiClockwise = 2131361947;

  public static int anticipate = 2131361948;

  /**
   * appInfo (offset 156, 2131361949) precedes app_bar because 'I' (73) is below '_' (95).
   */
  public static int appInfo = 2131361949;

  public static int app_bar = 2131361950;

  public static int app_bar_layout = 2131361951;

  public static int app_icon = 2131361952;

  public static int app_link = 2131361953;

  public static int app_name = 2131361954;

  public static int app_subtitle = 2131361955;

  public static int app_title = 2131361956;

  /**
   * appbar (offset 165, 2131361957) follows every app_ name because '_' (95) is below 'b' (98).
   * The unbroken run of app_ fields therefore sits between appInfo and appbar.
   */
  public static int appbar = 2131361957;

  public static int apps_list_view = 2131361958;

  public static int apps_list_view_work = 2131361959;

  public static int apps_view = 2131361960;

  public static int appwidget_button_bar = 2131361961;

  public static int appwidget_button_more = 2131361962;

  public static int appwidget_button_next = 2131361963;

  public static int appwidget_button_previous = 2131361964;

  public static int appwidget_button_refresh = 2131361965;

  public static int appwidget_clock_container = 2131361966;

  public static int appwidget_clock_temp = 2131361967;

  public static int appwidget_headline_image = 2131361968;

  public static int appwidget_headline_item = 2131361969;

  public static int appwidget_headline_title = 2131361970;

  public static int appwidget_icon = 2131361971;

  public static int appwidget_list = 2131361972;

  public static int appwidget_list_container = 2131361973;

  public static int appwidget_setup = 2131361974;

  public static int appwidget_temp = 2131361975;

  public static int appwidget_temp_container = 2131361976;

  public static int appwidget_temp_degree = 2131361977;

  public static int appwidget_time = 2131361978;

  public static int appwidget_time_am_pm = 2131361979;

  public static int arc = 2131361980;

  public static int arrow = 2131361981;

  public static int asConfigured = 2131361982;

  public static int async = 2131361983;

  public static int auto = 2131361984;

  public static int autoComplete = 2131361985;

  public static int autoCompleteToEnd = 2131361986;

  public static int autoCompleteToStart = 2131361987;

  public static int automatic = 2131361988;

  public static int axisRelative = 2131361989;

  public static int back = 2131361990;

  public static int back_icon = 2131361991;

  public static int background = 2131361992;

  public static int backgroundView = 2131361993;

  public static int balloon = 2131361994;

  public static int balloonOverlayView = 2131361995;

  public static int balloon_arrow = 2131361996;

  public static int balloon_card = 2131361997;

  public static int balloon_content = 2131361998;

  public static int balloon_text = 2131361999;

  /**
   * Worked check of the rule value = 2131361792 + offset: balloon_wrapper is at offset 208, which
   * gives the round figure 2131362000.
   */
  public static int balloon_wrapper = 2131362000;

  public static int banner = 2131362001;

  public static int barrier = 2131362002;

  public static int baseline = 2131362003;

  public static int beginOnFirstDraw = 2131362004;

  public static int beginning = 2131362005;

  public static int below = 2131362006;

  public static int bestChoice = 2131362007;

  public static int binding_reference = 2131362008;

  public static int blocking = 2131362009;

  public static int body = 2131362010;

  public static int bold = 2131362011;

  /**
   * bottom (offset 220, 2131362012) is followed by bottomLeft and bottomRight, then
   * bottom_actions_bar. Uppercase continuations come before '_' continuations of the same stem.
   */
  public static int bottom = 2131362012;

  public static int bottomLeft = 2131362013;

  public static int bottomRight = 2131362014;

  public static int bottom_actions_bar = 2131362015;

  public static int bottom_bar = 2131362016;

  /**
   * bottom_left (2131362017) and bottomLeft (2131362013) differ only in spelling, yet their values
   * are four apart. Code that chooses a field by name must use the exact spelling.
   */
  public static int bottom_left = 2131362017;

  public static int bottom_nav = 2131362018;

  public static int bottom_right = 2131362019;

  public static int bottom_sheet_background = 2131362020;

  public static int bottom_sheet_handle = 2131362021;

  public static int bottom_sheet_handle_area = 2131362022;

  public static int bounce = 2131362023;

  public static int bounceBoth = 2131362024;

  public static int bounceEnd = 2131362025;

  public static int bounceStart = 2131362026;

  public static int box_count = 2131362027;

  public static int braze_content_cards_swipe_container = 2131362028;

  public static int braze_feed_swipe_container = 2131362029;

  public static int browser = 2131362030;

  public static int browser_actions_header_text = 2131362031;

  public static int browser_actions_menu_item_icon = 2131362032;

  public static int browser_actions_menu_item_text = 2131362033;

  public static int browser_actions_menu_items = 2131362034;

  public static int browser_actions_menu_view = 2131362035;

  public static int btn_qsb = 2131362036;

  public static int btn_qsb_search = 2131362037;

  public static int btn_qsb_voice = 2131362038;

  public static int bubble_text = 2131362039;

  public static int bullet = 2131362040;

  /**
   * button sits at offset 249 (2131362041). Its camel-case relatives buttonNextPage through
   * buttonSendEmail come next, and button_frame comes last of that stem.
   */
  public static int button = 2131362041;

  public static int buttonNextPage = 2131362042;

  public static int buttonPanel = 2131362043;

  public static int buttonPreviousPage = 2131362044;

  public static int buttonSendEmail = 2131362045;

  public static int button_frame = 2131362046;

  public static int cache_entry_tag_id = 2131362047;

  public static int cache_measures = 2131362048;

  public static int callMeasure = 2131362049;

  public static int cancel = 2131362050;

  public static int cancel_action = 2131362051;

  public static int cancel_button = 2131362052;

  public static int cardListView = 2131362053;

  public static int card_group_middle = 2131362054;

  public static int card_top_guideline = 2131362055;

  public static int carryVelocity = 2131362056;

  public static int category = 2131362057;

  public static int ccv_app_bar = 2131362058;

  public static int ccv_clock_ampm = 2131362059;

  public static int ccv_clock_hour = 2131362060;

  public static int ccv_clock_minute = 2131362061;

  public static int ccv_current_weather_icon = 2131362062;

  public static int ccv_current_weather_locality = 2131362063;

  public static int ccv_current_weather_temp = 2131362064;

  public static int ccv_current_weather_title = 2131362065;

  public static int ccv_feature_discover = 2131362066;

  public static int ccv_feature_following = 2131362067;

  public static int ccv_feature_local = 2131362068;

  public static int ccv_feature_trending = 2131362069;

  public static int ccv_progress_bar = 2131362070;

  public static int ccv_recycler_view = 2131362071;

  public static int ccv_refresh_layout = 2131362072;

  public static int ccv_search_bar = 2131362073;

  public static int ccv_toolbar = 2131362074;

  public static int cell_layout_jail_id = 2131362075;

  /**
   * center (offset 284, 2131362076) is followed by centerCrop and centerInside, then
   * center_horizontal and center_vertical, in the usual order of uppercase before underscore.
   */
  public static int center = 2131362076;

  public static int centerCrop = 2131362077;

  public static int centerInside = 2131362078;

  public static int center_horizontal = 2131362079;

  public static int center_vertical = 2131362080;

  public static int chain = 2131362081;

  public static int chain2 = 2131362082;

  public static int chains = 2131362083;

  /**
   * checkBox (offset 292, 2131362084) and checkbox (offset 295, 2131362087) are distinct fields.
   * 'B' (66) sorts before 'b' (98), so checkBoxIcon and checkBoxText fall between them.
   */
  public static int checkBox = 2131362084;

  public static int checkBoxIcon = 2131362085;

  public static int checkBoxText = 2131362086;

  public static int checkbox = 2131362087;

  public static int checked = 2131362088;

  /**
   * The 90 childStub fields cover offsets 297 to 386. Index the two suffix words as expand 0,
   * match 1 and wrap 2, which is also their alphabetical order. A field childStubK_a_b then sits
   * at offset 297 + 9K + 3a + b. The digits 0 to 9 are single characters, so string order equals
   * numeric order for K.
   */
  public static int childStub0_expand_expand = 2131362089;

  public static int childStub0_expand_match = 2131362090;

  public static int childStub0_expand_wrap = 2131362091;

  public static int childStub0_match_expand = 2131362092;

  public static int childStub0_match_match = 2131362093;

  public static int childStub0_match_wrap = 2131362094;

  public static int childStub0_wrap_expand = 2131362095;

  public static int childStub0_wrap_match = 2131362096;

  public static int childStub0_wrap_wrap = 2131362097;

  public static int childStub1_expand_expand = 2131362098;

  public static int childStub1_expand_match = 2131362099;

  public static int childStub1_expand_wrap = 2131362100;

  public static int childStub1_match_expand = 2131362101;

  public static int childStub1_match_match = 2131362102;

  public static int childStub1_match_wrap = 2131362103;

  public static int childStub1_wrap_expand = 2131362104;

  public static int childStub1_wrap_match = 2131362105;

  public static int childStub1_wrap_wrap = 2131362106;

  public static int childStub2_expand_expand = 2131362107;

  public static int childStub2_expand_match = 2131362108;

  public static int childStub2_expand_wrap = 2131362109;

  public static int childStub2_match_expand = 2131362110;

  public static int childStub2_match_match = 2131362111;

  public static int childStub2_match_wrap = 2131362112;

  public static int childStub2_wrap_expand = 2131362113;

  public static int childStub2_wrap_match = 2131362114;

  public static int childStub2_wrap_wrap = 2131362115;

  public static int childStub3_expand_expand = 2131362116;

  public static int childStub3_expand_match = 2131362117;

  public static int childStub3_expand_wrap = 2131362118;

  public static int childStub3_match_expand = 2131362119;

  public static int childStub3_match_match = 2131362120;

  public static int childStub3_match_wrap = 2131362121;

  public static int childStub3_wrap_expand = 2131362122;

  public static int childStub3_wrap_match = 2131362123;

  public static int childStub3_wrap_wrap = 2131362124;

  public static int childStub4_expand_expand = 2131362125;

  public static int childStub4_expand_match = 2131362126;

  public static int childStub4_expand_wrap = 2131362127;

  public static int childStub4_match_expand = 2131362128;

  public static int childStub4_match_match = 2131362129;

  /**
   * Worked case of the childStub formula with K=4, match=1 and wrap=2: 297 + 36 + 3 + 2 gives
   * offset 338, and 2131361792 + 338 = 2131362130.
   */
  public static int childStub4_match_wrap = 2131362130;

  public static int childStub4_wrap_expand = 2131362131;

  public static int childStub4_wrap_match = 2131362132;

  public static int childStub4_wrap_wrap = 2131362133;

  public static int childStub5_expand_expand = 2131362134;

  public static int childStub5_expand_match = 2131362135;

  public static int childStub5_expand_wrap = 2131362136;

  public static int childStub5_match_expand = 2131362137;

  public static int childStub5_match_match = 2131362138;

  public static int childStub5_match_wrap = 2131362139;

  public static int childStub5_wrap_expand = 2131362140;

  public static int childStub5_wrap_match = 2131362141;

  public static int childStub5_wrap_wrap = 2131362142;

  public static int childStub6_expand_expand = 2131362143;

  public static int childStub6_expand_match = 2131362144;

  public static int childStub6_expand_wrap = 2131362145;

  public static int childStub6_match_expand = 2131362146;

  public static int childStub6_match_match = 2131362147;

  public static int childStub6_match_wrap = 2131362148;

  public static int childStub6_wrap_expand = 2131362149;

  public static int childStub6_wrap_match = 2131362150;

  public static int childStub6_wrap_wrap = 2131362151;

  public static int childStub7_expand_expand = 2131362152;

  public static int childStub7_expand_match = 2131362153;

  public static int childStub7_expand_wrap = 2131362154;

  public static int childStub7_match_expand = 2131362155;

  public static int childStub7_match_match = 2131362156;

  public static int childStub7_match_wrap = 2131362157;

  public static int childStub7_wrap_expand = 2131362158;

  public static int childStub7_wrap_match = 2131362159;

  public static int childStub7_wrap_wrap = 2131362160;

  public static int childStub8_expand_expand = 2131362161;

  public static int childStub8_expand_match = 2131362162;

  public static int childStub8_expand_wrap = 2131362163;

  public static int childStub8_match_expand = 2131362164;

  public static int childStub8_match_match = 2131362165;

  public static int childStub8_match_wrap = 2131362166;

  public static int childStub8_wrap_expand = 2131362167;

  public static int childStub8_wrap_match = 2131362168;

  public static int childStub8_wrap_wrap = 2131362169;

  public static int childStub9_expand_expand = 2131362170;

  public static int childStub9_expand_match = 2131362171;

  public static int childStub9_expand_wrap = 2131362172;

  public static int childStub9_match_expand = 2131362173;

  public static int childStub9_match_match = 2131362174;

  public static int childStub9_match_wrap = 2131362175;

  public static int childStub9_wrap_expand = 2131362176;

  public static int childStub9_wrap_match = 2131362177;

  /**
   * End of the childStub grid with K=9 and wrap_wrap: 297 + 81 + 6 + 2 gives offset 386 and value
   * 2131362178, the highest of the 90.
   */
  public static int childStub9_wrap_wrap = 2131362178;

  /**
   * chip follows the whole childStub run because the fourth characters compare as 'l' (108)
   * against 'p' (112). Its value, 2131362179, continues directly from childStub9_wrap_wrap.
   */
  public static int chip = 2131362179;

  public static int chip_group = 2131362180;

  public static int chip_group_container = 2131362181;

  public static int chronometer = 2131362182;

  public static int circle = 2131362183;

  public static int circle_center = 2131362184;

  public static int clarity_fragment_tag = 2131362185;

  public static int clarity_tag = 2131362186;

  public static int clear_text = 2131362187;

  public static int clip_horizontal = 2131362188;

  public static int clip_vertical = 2131362189;

  public static int clockwise = 2131362190;

  public static int closest = 2131362191;

  /**
   * coil3_request_manager (2131362192) comes before coil_request_manager (2131362193) because the
   * digit '3' (51) is below '_' (95).
   */
  public static int coil3_request_manager = 2131362192;

  public static int coil_request_manager = 2131362193;

  public static int collapseActionView = 2131362194;

  public static int collapse_handle = 2131362195;

  public static int collapsing_toolbar = 2131362196;

  public static int com_braze_captioned_image_card_domain = 2131362197;

  public static int com_braze_captioned_image_card_image = 2131362198;

  public static int com_braze_captioned_image_card_imageview_stub = 2131362199;

  public static int com_braze_captioned_image_card_title_container = 2131362200;

  public static int com_braze_captioned_image_description = 2131362201;

  public static int com_braze_captioned_image_title = 2131362202;

  public static int com_braze_content_cards = 2131362203;

  public static int com_braze_content_cards_action_hint = 2131362204;

  public static int com_braze_content_cards_captioned_image_card_image = 2131362205;

  public static int com_braze_content_cards_captioned_image_card_image_container = 2131362206;

  public static int com_braze_content_cards_captioned_image_description = 2131362207;

  public static int com_braze_content_cards_captioned_image_title = 2131362208;

  public static int com_braze_content_cards_image_only_card_image = 2131362209;

  public static int com_braze_content_cards_network_unavailable = 2131362210;

  public static int com_braze_content_cards_pinned_icon = 2131362211;

  public static int com_braze_content_cards_recycler = 2131362212;

  public static int com_braze_content_cards_short_news_card_description = 2131362213;

  public static int com_braze_content_cards_short_news_card_image = 2131362214;

  public static int com_braze_content_cards_short_news_card_image_container = 2131362215;

  public static int com_braze_content_cards_short_news_card_title = 2131362216;

  public static int com_braze_content_cards_text_announcement_card_description = 2131362217;

  public static int com_braze_content_cards_text_announcement_card_title = 2131362218;

  public static int com_braze_content_cards_unread_bar = 2131362219;

  public static int com_braze_feed = 2131362220;

  public static int com_braze_feed_empty_feed = 2131362221;

  public static int com_braze_feed_loading_spinner = 2131362222;

  public static int com_braze_feed_network_error = 2131362223;

  public static int com_braze_feed_root = 2131362224;

  public static int com_braze_feed_transparent_full_bounds_container_view = 2131362225;

  public static int com_braze_image_only_card_imageview_stub = 2131362226;

  public static int com_braze_inappmessage_button_background_ripple_internal_gradient = 2131362227;

  public static int com_braze_inappmessage_full = 2131362228;

  public static int com_braze_inappmessage_full_all_content_parent = 2131362229;

  public static int com_braze_inappmessage_full_button_dual_one = 2131362230;

  public static int com_braze_inappmessage_full_button_dual_two = 2131362231;

  public static int com_braze_inappmessage_full_button_layout_dual = 2131362232;

  public static int com_braze_inappmessage_full_button_layout_single = 2131362233;

  public static int com_braze_inappmessage_full_button_single_one = 2131362234;

  public static int com_braze_inappmessage_full_close_button = 2131362235;

  public static int com_braze_inappmessage_full_frame = 2131362236;

  public static int com_braze_inappmessage_full_header_text = 2131362237;

  public static int com_braze_inappmessage_full_imageview = 2131362238;

  public static int com_braze_inappmessage_full_message = 2131362239;

  public static int com_braze_inappmessage_full_scrollview = 2131362240;

  public static int com_braze_inappmessage_full_text_and_button_content_parent = 2131362241;

  public static int com_braze_inappmessage_full_text_layout = 2131362242;

  public static int com_braze_inappmessage_html = 2131362243;

  public static int com_braze_inappmessage_html_full = 2131362244;

  public static int com_braze_inappmessage_html_full_webview = 2131362245;

  public static int com_braze_inappmessage_html_webview = 2131362246;

  public static int com_braze_inappmessage_modal = 2131362247;

  public static int com_braze_inappmessage_modal_button_dual_one = 2131362248;

  public static int com_braze_inappmessage_modal_button_dual_two = 2131362249;

  public static int com_braze_inappmessage_modal_button_layout_dual = 2131362250;

  public static int com_braze_inappmessage_modal_button_layout_single = 2131362251;

  public static int com_braze_inappmessage_modal_button_single_one = 2131362252;

  public static int com_braze_inappmessage_modal_close_button = 2131362253;

  public static int com_braze_inappmessage_modal_container = 2131362254;

  public static int com_braze_inappmessage_modal_frame = 2131362255;

  public static int com_braze_inappmessage_modal_graphic_bound = 2131362256;

  public static int com_braze_inappmessage_modal_header_text = 2131362257;

  public static int com_braze_inappmessage_modal_icon = 2131362258;

  public static int com_braze_inappmessage_modal_image_layout = 2131362259;

  public static int com_braze_inappmessage_modal_imageview = 2131362260;

  public static int com_braze_inappmessage_modal_message = 2131362261;

  public static int com_braze_inappmessage_modal_scrollview = 2131362262;

  public static int com_braze_inappmessage_modal_text_and_button_layout = 2131362263;

  public static int com_braze_inappmessage_modal_text_layout = 2131362264;

  public static int com_braze_inappmessage_slideup = 2131362265;

  public static int com_braze_inappmessage_slideup_chevron = 2131362266;

  public static int com_braze_inappmessage_slideup_container = 2131362267;

  public static int com_braze_inappmessage_slideup_icon = 2131362268;

  public static int com_braze_inappmessage_slideup_image_layout = 2131362269;

  public static int com_braze_inappmessage_slideup_imageview = 2131362270;

  public static int com_braze_inappmessage_slideup_message = 2131362271;

  public static int com_braze_inline_image_push_app_icon = 2131362272;

  public static int com_braze_inline_image_push_app_name_text = 2131362273;

  public static int com_braze_inline_image_push_content_text = 2131362274;

  public static int com_braze_inline_image_push_header_text_divider = 2131362275;

  public static int com_braze_inline_image_push_layout = 2131362276;

  public static int com_braze_inline_image_push_side_image = 2131362277;

  public static int com_braze_inline_image_push_text_area = 2131362278;

  public static int com_braze_inline_image_push_text_area_header_layout = 2131362279;

  public static int com_braze_inline_image_push_time_text = 2131362280;

  public static int com_braze_inline_image_push_title_text = 2131362281;

  public static int com_braze_inline_image_title_content_layout = 2131362282;

  public static int com_braze_newsfeed_item_read_indicator_image_switcher = 2131362283;

  public static int com_braze_short_news_card_description = 2131362284;

  public static int com_braze_short_news_card_domain = 2131362285;

  public static int com_braze_short_news_card_image = 2131362286;

  public static int com_braze_short_news_card_imageview_stub = 2131362287;

  public static int com_braze_short_news_card_title = 2131362288;

  public static int com_braze_story_button_next = 2131362289;

  public static int com_braze_story_button_previous = 2131362290;

  public static int com_braze_story_full_layout = 2131362291;

  public static int com_braze_story_image_view = 2131362292;

  public static int com_braze_story_relative_layout = 2131362293;

  public static int com_braze_story_text_view = 2131362294;

  public static int com_braze_story_text_view_container = 2131362295;

  public static int com_braze_story_text_view_small = 2131362296;

  public static int com_braze_story_text_view_small_container = 2131362297;

  public static int com_braze_stubbed_feed_image_view = 2131362298;

  public static int com_braze_stubbed_feed_image_view_parent = 2131362299;

  public static int com_braze_text_announcement_card_description = 2131362300;

  public static int com_braze_text_announcement_card_domain = 2131362301;

  public static int com_braze_text_announcement_card_title = 2131362302;

  public static int com_braze_webview_activity_webview = 2131362303;

  public static int com_facebook_device_auth_instructions = 2131362304;

  public static int com_facebook_fragment_container = 2131362305;

  public static int com_facebook_login_fragment_progress_bar = 2131362306;

  public static int com_facebook_smart_instructions_0 = 2131362307;

  public static int com_facebook_smart_instructions_or = 2131362308;

  /**
   * compose_view (offset 517, 2131362309) comes after all names starting com_, because at the
   * fourth character '_' (95) is below 'p' (112).
   */
  public static int compose_view = 2131362309;

  public static int compose_view_saveable_id_tag = 2131362310;

  public static int compress = 2131362311;

  public static int confirm_button = 2131362312;

  public static int confirmation_code = 2131362313;

  public static int constraint = 2131362314;

  public static int consume_window_insets_tag = 2131362315;

  public static int container = 2131362316;

  /**
   * content sits at offset 525 (2131362317). contentPanel then content_container, content_frame
   * and content_recycler_view follow under the same stem rule.
   */
  public static int content = 2131362317;

  public static int contentPanel = 2131362318;

  public static int content_container = 2131362319;

  public static int content_frame = 2131362320;

  public static int content_recycler_view = 2131362321;

  public static int contiguous = 2131362322;

  public static int continue_arrow = 2131362323;

  public static int continue_button = 2131362324;

  public static int continue_icon = 2131362325;

  public static int continue_subtitle = 2131362326;

  public static int continue_title = 2131362327;

  public static int continuousVelocity = 2131362328;

  public static int coordinator = 2131362329;

  public static int cos = 2131362330;

  public static int counterclockwise = 2131362331;

  public static int cradle = 2131362332;

  public static int crashRecyclerView = 2131362333;

  public static int cta = 2131362334;

  public static int currentState = 2131362335;

  public static int custom = 2131362336;

  public static int customPanel = 2131362337;

  public static int cut = 2131362338;

  public static int dark = 2131362339;

  public static int dataBinding = 2131362340;

  public static int date_picker_actions = 2131362341;

  public static int debug_log_level = 2131362342;

  public static int debug_log_message = 2131362343;

  public static int debug_log_tag = 2131362344;

  public static int decelerate = 2131362345;

  public static int decelerateAndComplete = 2131362346;

  public static int decor_content_parent = 2131362347;

  public static int deep_shortcuts_container = 2131362348;

  public static int default_activity_button = 2131362349;

  public static int delete_crash_logs = 2131362350;

  public static int delete_log = 2131362351;

  public static int delete_target_text = 2131362352;

  public static int deletedViewId = 2131362353;

  public static int deltaRelative = 2131362354;

  public static int dependency_ordering = 2131362355;

  public static int description = 2131362356;

  public static int design_bottom_sheet = 2131362357;

  public static int design_menu_item_action_area = 2131362358;

  public static int design_menu_item_action_area_stub = 2131362359;

  public static int design_menu_item_text = 2131362360;

  public static int design_navigation_view = 2131362361;

  public static int details_list = 2131362362;

  public static int dialog_button = 2131362363;

  public static int dimensions = 2131362364;

  public static int direct = 2131362365;

  public static int disableHome = 2131362366;

  public static int disableIntraAutoTransition = 2131362367;

  public static int disablePostScroll = 2131362368;

  public static int disableScroll = 2131362369;

  public static int disabled = 2131362370;

  public static int disclaimer = 2131362371;

  public static int disjoint = 2131362372;

  public static int dismissContainer = 2131362373;

  public static int divider = 2131362374;

  public static int dragAnticlockwise = 2131362375;

  public static int dragClockwise = 2131362376;

  public static int dragDown = 2131362377;

  public static int dragEnd = 2131362378;

  public static int dragLeft = 2131362379;

  public static int dragRight = 2131362380;

  public static int dragStart = 2131362381;

  /**
   * dragUp (offset 595, 2131362382) is the last camel-case drag name. drag_event_parity
   * (2131362383) and drag_layer follow because '_' is above every uppercase letter.
   */
  public static int dragUp = 2131362382;

  public static int drag_event_parity = 2131362383;

  public static int drag_layer = 2131362384;

  public static int drop_target_bar = 2131362385;

  public static int dropdown_menu = 2131362386;

  public static int easeIn = 2131362387;

  public static int easeInOut = 2131362388;

  public static int easeOut = 2131362389;

  public static int east = 2131362390;

  public static int edge = 2131362391;

  public static int edit_query = 2131362392;

  public static int edit_text_id = 2131362393;

  public static int edu_close_button = 2131362394;

  public static int edu_content = 2131362395;

  public static int edu_header = 2131362396;

  public static int edu_view = 2131362397;

  public static int elastic = 2131362398;

  public static int email = 2131362399;

  public static int email_layout = 2131362400;

  public static int embed = 2131362401;

  public static int empty_text = 2131362402;

  public static int enable_work_apps = 2131362403;

  public static int enabled = 2131362404;

  /**
   * end is at offset 613 (2131362405). endToStart follows before end_padder, so the three values
   * are consecutive: 2131362405, 2131362406 and 2131362407.
   */
  public static int end = 2131362405;

  public static int endToStart = 2131362406;

  public static int end_padder = 2131362407;

  public static int enterAlways = 2131362408;

  public static int enterAlwaysCollapsed = 2131362409;

  public static int error_text_view = 2131362410;

  public static int escape = 2131362411;

  public static int exceptionRecyclerView = 2131362412;

  public static int exitUntilCollapsed = 2131362413;

  public static int expand_activities_button = 2131362414;

  public static int expanded_menu = 2131362415;

  public static int fade = 2131362416;

  public static int fast_scroller = 2131362417;

  public static int fast_scroller_popup = 2131362418;

  public static int fastadapter_item = 2131362419;

  public static int fastadapter_item_adapter = 2131362420;

  public static int featured_image = 2131362421;

  public static int fill = 2131362422;

  public static int fill_horizontal = 2131362423;

  public static int fill_vertical = 2131362424;

  public static int filled = 2131362425;

  public static int filter_box = 2131362426;

  public static int fingerprint_description = 2131362427;

  public static int fingerprint_error = 2131362428;

  public static int fingerprint_icon = 2131362429;

  public static int fingerprint_subtitle = 2131362430;

  public static int fitCenter = 2131362431;

  public static int fitEnd = 2131362432;

  public static int fitStart = 2131362433;

  public static int fitToContents = 2131362434;

  public static int fitXY = 2131362435;

  public static int fixed = 2131362436;

  public static int flip = 2131362437;

  public static int floating = 2131362438;

  public static int flow = 2131362439;

  public static int folder = 2131362440;

  public static int folder_content = 2131362441;

  public static int folder_footer = 2131362442;

  public static int folder_icon_name = 2131362443;

  public static int folder_name = 2131362444;

  public static int folder_page_indicator = 2131362445;

  public static int forever = 2131362446;

  public static int four = 2131362447;

  public static int fragment_container = 2131362448;

  public static int fragment_container_view = 2131362449;

  public static int fragment_container_view_tag = 2131362450;

  public static int frame_container = 2131362451;

  public static int frost = 2131362452;

  public static int full = 2131362453;

  public static int fullscreen_header = 2131362454;

  public static int ghost_view = 2131362455;

  public static int ghost_view_holder = 2131362456;

  public static int glanceView = 2131362457;

  public static int glanceViewStub = 2131362458;

  public static int glide_custom_view_target_tag = 2131362459;

  /**
   * gone is at offset 668 (2131362460). invisible is at 716 (2131362508) and visible at 1433
   * (2131363225). Their values show only where each name sorts, not any relation between the
   * three.
   */
  public static int gone = 2131362460;

  public static int graph = 2131362461;

  public static int graph_wrap = 2131362462;

  public static int group_divider = 2131362463;

  public static int grouping = 2131362464;

  public static int groups = 2131362465;

  public static int hardware = 2131362466;

  public static int header = 2131362467;

  public static int header_item_id = 2131362468;

  public static int header_title = 2131362469;

  public static int headline = 2131362470;

  public static int headline_text = 2131362471;

  public static int hero_image = 2131362472;

  public static int hide_graphics_layer_in_inspector_tag = 2131362473;

  public static int hide_ime_id = 2131362474;

  public static int hide_in_inspector_tag = 2131362475;

  public static int hideable = 2131362476;

  public static int home = 2131362477;

  public static int homeAsUp = 2131362478;

  public static int honorRequest = 2131362479;

  /**
   * horizontal (offset 688, 2131362480) is followed directly by horizontal_only (2131362481)
   * because a prefix sorts first.
   */
  public static int horizontal = 2131362480;

  public static int horizontal_only = 2131362481;

  public static int hotseat = 2131362482;

  public static int hybrid = 2131362483;

  /**
   * icon is at offset 692, value 2131362484. The icon_ fields that follow take the next values in
   * name order.
   */
  public static int icon = 2131362484;

  public static int icon_ad_container = 2131362485;

  public static int icon_ad_view = 2131362486;

  public static int icon_frame = 2131362487;

  public static int icon_group = 2131362488;

  public static int icon_only = 2131362489;

  public static int iconics_tag_id = 2131362490;

  public static int ifRoom = 2131362491;

  public static int ignore = 2131362492;

  public static int ignoreRequest = 2131362493;

  public static int image = 2131362494;

  public static int imagePreviewPdf = 2131362495;

  public static int imageViewItemPdfViewer = 2131362496;

  public static int imagesPager = 2131362497;

  public static int ime_switcher = 2131362498;

  public static int immediateStop = 2131362499;

  public static int included = 2131362500;

  public static int indeterminate = 2131362501;

  public static int indicator = 2131362502;

  public static int info = 2131362503;

  public static int inline = 2131362504;

  public static int input = 2131362505;

  public static int input_layout = 2131362506;

  public static int inspection_slot_table_set = 2131362507;

  public static int invisible = 2131362508;

  public static int inward = 2131362509;

  public static int is_pooling_container_tag = 2131362510;

  public static int italic = 2131362511;

  public static int item = 2131362512;

  public static int item_apps = 2131362513;

  public static int item_browse_source = 2131362514;

  public static int item_explore = 2131362515;

  public static int item_games = 2131362516;

  public static int item_goto_source = 2131362517;

  public static int item_hide_source = 2131362518;

  public static int item_share_article = 2131362519;

  public static int item_top_rated = 2131362520;

  public static int item_touch_helper_previous_elevation = 2131362521;

  public static int jumpToEnd = 2131362522;

  public static int jumpToStart = 2131362523;

  public static int label = 2131362524;

  public static int labeled = 2131362525;

  public static int landscape = 2131362526;

  public static int last_updated = 2131362527;

  public static int launcher = 2131362528;

  public static int layout = 2131362529;

  public static int layoutPDFParent = 2131362530;

  public static int layoutPDFVisitActivity = 2131362531;

  public static int layoutPdfPreview = 2131362532;

  public static int layoutPrintPreview = 2131362533;

  /**
   * left (2131362534), leftToRight (2131362535) and left_to_right (2131362536) are three separate
   * fields at offsets 742 to 744. The camel-case and underscore spellings do not share a value.
   */
  public static int left = 2131362534;

  public static int leftToRight = 2131362535;

  public static int left_to_right = 2131362536;

  public static int legacy = 2131362537;

  public static int libraryBottomDivider = 2131362538;

  public static int libraryCreator = 2131362539;

  public static int libraryDescription = 2131362540;

  public static int libraryDescriptionDivider = 2131362541;

  public static int libraryLicense = 2131362542;

  public static int libraryName = 2131362543;

  public static int libraryVersion = 2131362544;

  public static int library_item_id = 2131362545;

  public static int library_simple_item_id = 2131362546;

  public static int light = 2131362547;

  /**
   * line1 (offset 755, 2131362548), line3 and linear follow one another. Digits (49, 51) sort
   * below 'e' (101).
   */
  public static int line1 = 2131362548;

  public static int line3 = 2131362549;

  public static int linear = 2131362550;

  public static int listMode = 2131362551;

  public static int list_item = 2131362552;

  public static int loader_item_id = 2131362553;

  public static int locale = 2131362554;

  public static int lockscreen = 2131362555;

  public static int logMessage = 2131362556;

  public static int lottie_layer_name = 2131362557;

  public static int ltr = 2131362558;

  public static int m3_side_sheet = 2131362559;

  public static int main_view = 2131362560;

  public static int main_widget = 2131362561;

  public static int marquee = 2131362562;

  public static int masked = 2131362563;

  public static int match_constraint = 2131362564;

  public static int match_parent = 2131362565;

  public static int material_clock_display = 2131362566;

  public static int material_clock_display_and_toggle = 2131362567;

  public static int material_clock_face = 2131362568;

  public static int material_clock_hand = 2131362569;

  public static int material_clock_level = 2131362570;

  public static int material_clock_period_am_button = 2131362571;

  public static int material_clock_period_pm_button = 2131362572;

  public static int material_clock_period_toggle = 2131362573;

  public static int material_hour_text_input = 2131362574;

  public static int material_hour_tv = 2131362575;

  public static int material_label = 2131362576;

  public static int material_minute_text_input = 2131362577;

  public static int material_minute_tv = 2131362578;

  public static int material_target_prompt_view = 2131362579;

  public static int material_textinput_timepicker = 2131362580;

  public static int material_timepicker_cancel_button = 2131362581;

  public static int material_timepicker_container = 2131362582;

  public static int material_timepicker_mode_button = 2131362583;

  public static int material_timepicker_ok_button = 2131362584;

  public static int material_timepicker_view = 2131362585;

  public static int material_value_index = 2131362586;

  public static int matrix = 2131362587;

  /**
   * The camel-case names mbridgeAttached, mbridgeClicked and mbridgeDetached (offsets 898 to 900)
   * come before the long mbridge_ run, because uppercase letters sort below '_'.
   */
  public static int mbridgeAttached = 2131362588;

  public static int mbridgeClicked = 2131362589;

  public static int mbridgeDetached = 2131362590;

  public static int mbridge_alertview_close_button = 2131362591;

  public static int mbridge_alertview_contentview = 2131362592;

  public static int mbridge_alertview_continue_button = 2131362593;

  public static int mbridge_alertview_titleview = 2131362594;

  public static int mbridge_animation_click_view = 2131362595;

  public static int mbridge_bottom_finger_bg = 2131362596;

  public static int mbridge_bottom_icon_iv = 2131362597;

  public static int mbridge_bottom_item_rl = 2131362598;

  public static int mbridge_bottom_iv = 2131362599;

  public static int mbridge_bottom_play_bg = 2131362600;

  public static int mbridge_bottom_ration = 2131362601;

  public static int mbridge_bottom_title_tv = 2131362602;

  public static int mbridge_bt_container = 2131362603;

  public static int mbridge_bt_container_root = 2131362604;

  public static int mbridge_center_view = 2131362605;

  public static int mbridge_choice_frl = 2131362606;

  public static int mbridge_choice_one_countdown_tv = 2131362607;

  public static int mbridge_cta_layout = 2131362608;

  public static int mbridge_ec_layout_center = 2131362609;

  public static int mbridge_ec_layout_top = 2131362610;

  public static int mbridge_full_animation_content = 2131362611;

  public static int mbridge_full_animation_player = 2131362612;

  public static int mbridge_full_iv_close = 2131362613;

  public static int mbridge_full_pb_loading = 2131362614;

  public static int mbridge_full_player_parent = 2131362615;

  public static int mbridge_full_rl_close = 2131362616;

  public static int mbridge_full_rl_playcontainer = 2131362617;

  public static int mbridge_full_tv_display_content = 2131362618;

  public static int mbridge_full_tv_display_description = 2131362619;

  public static int mbridge_full_tv_display_icon = 2131362620;

  public static int mbridge_full_tv_display_title = 2131362621;

  public static int mbridge_full_tv_feeds_star = 2131362622;

  public static int mbridge_full_tv_install = 2131362623;

  public static int mbridge_interstitial_iv_close = 2131362624;

  public static int mbridge_interstitial_pb = 2131362625;

  public static int mbridge_interstitial_wv = 2131362626;

  public static int mbridge_iv_adbanner = 2131362627;

  public static int mbridge_iv_adbanner_bg = 2131362628;

  public static int mbridge_iv_appicon = 2131362629;

  public static int mbridge_iv_close = 2131362630;

  public static int mbridge_iv_flag = 2131362631;

  public static int mbridge_iv_icon = 2131362632;

  public static int mbridge_iv_iconbg = 2131362633;

  public static int mbridge_iv_link = 2131362634;

  public static int mbridge_iv_logo = 2131362635;

  public static int mbridge_iv_pause = 2131362636;

  public static int mbridge_iv_play = 2131362637;

  public static int mbridge_iv_playend_pic = 2131362638;

  public static int mbridge_iv_sound = 2131362639;

  public static int mbridge_iv_sound_animation = 2131362640;

  public static int mbridge_iv_vastclose = 2131362641;

  public static int mbridge_iv_vastok = 2131362642;

  public static int mbridge_layout_bottomLayout = 2131362643;

  public static int mbridge_ll_loading = 2131362644;

  public static int mbridge_ll_playerview_container = 2131362645;

  public static int mbridge_lv_desc_tv = 2131362646;

  public static int mbridge_lv_icon_iv = 2131362647;

  public static int mbridge_lv_item_rl = 2131362648;

  public static int mbridge_lv_iv = 2131362649;

  public static int mbridge_lv_iv_bg = 2131362650;

  public static int mbridge_lv_iv_burl = 2131362651;

  public static int mbridge_lv_iv_cover = 2131362652;

  public static int mbridge_lv_sv_starlevel = 2131362653;

  public static int mbridge_lv_title_tv = 2131362654;

  public static int mbridge_lv_tv_install = 2131362655;

  public static int mbridge_more_offer_ll_item = 2131362656;

  public static int mbridge_moreoffer_hls = 2131362657;

  public static int mbridge_my_big_img = 2131362658;

  public static int mbridge_native_ec_controller = 2131362659;

  public static int mbridge_native_ec_layer_layout = 2131362660;

  public static int mbridge_native_ec_layout = 2131362661;

  public static int mbridge_native_ec_rl = 2131362662;

  public static int mbridge_native_endcard_feed_btn = 2131362663;

  public static int mbridge_native_order_camp_controller = 2131362664;

  public static int mbridge_native_order_camp_feed_btn = 2131362665;

  public static int mbridge_native_pb = 2131362666;

  public static int mbridge_native_rl_root = 2131362667;

  public static int mbridge_nativex_webview_layout = 2131362668;

  public static int mbridge_nativex_webview_layout_webview = 2131362669;

  public static int mbridge_order_view_h_lv = 2131362670;

  public static int mbridge_order_view_iv_close = 2131362671;

  public static int mbridge_order_view_lv = 2131362672;

  public static int mbridge_order_viewed_tv = 2131362673;

  public static int mbridge_playercommon_ll_loading = 2131362674;

  public static int mbridge_playercommon_ll_sur_container = 2131362675;

  public static int mbridge_playercommon_rl_root = 2131362676;

  /**
   * mbridge_progress (offset 885, 2131362677), mbridge_progressBar and mbridge_progressBar1 form a
   * prefix chain. Each longer name sorts directly after the shorter one it extends.
   */
  public static int mbridge_progress = 2131362677;

  public static int mbridge_progressBar = 2131362678;

  public static int mbridge_progressBar1 = 2131362679;

  public static int mbridge_reward_bottom_layout = 2131362680;

  public static int mbridge_reward_bottom_widget = 2131362681;

  public static int mbridge_reward_choice_one_like_iv = 2131362682;

  public static int mbridge_reward_click_tv = 2131362683;

  public static int mbridge_reward_cta_layout = 2131362684;

  public static int mbridge_reward_desc_tv = 2131362685;

  public static int mbridge_reward_end_card_item_iv = 2131362686;

  public static int mbridge_reward_end_card_item_title_tv = 2131362687;

  public static int mbridge_reward_end_card_like_tv = 2131362688;

  public static int mbridge_reward_end_card_more_offer_rl = 2131362689;

  public static int mbridge_reward_end_card_offer_title_rl = 2131362690;

  public static int mbridge_reward_header_layout = 2131362691;

  public static int mbridge_reward_icon_riv = 2131362692;

  public static int mbridge_reward_logo_iv = 2131362693;

  public static int mbridge_reward_popview = 2131362694;

  public static int mbridge_reward_root_container = 2131362695;

  public static int mbridge_reward_scale_webview_layout = 2131362696;

  public static int mbridge_reward_segment_progressbar = 2131362697;

  public static int mbridge_reward_stars_mllv = 2131362698;

  public static int mbridge_reward_title_tv = 2131362699;

  public static int mbridge_rl_content = 2131362700;

  public static int mbridge_rl_mediaview_root = 2131362701;

  public static int mbridge_rl_playing_close = 2131362702;

  public static int mbridge_sound_switch = 2131362703;

  public static int mbridge_splash_feedback = 2131362704;

  public static int mbridge_splash_iv_foregroundimage = 2131362705;

  public static int mbridge_splash_iv_icon = 2131362706;

  public static int mbridge_splash_iv_image = 2131362707;

  public static int mbridge_splash_iv_image_bg = 2131362708;

  public static int mbridge_splash_iv_link = 2131362709;

  public static int mbridge_splash_landscape_foreground = 2131362710;

  public static int mbridge_splash_layout_appinfo = 2131362711;

  public static int mbridge_splash_layout_foreground = 2131362712;

  public static int mbridge_splash_topcontroller = 2131362713;

  public static int mbridge_splash_tv_adcircle = 2131362714;

  public static int mbridge_splash_tv_adrect = 2131362715;

  public static int mbridge_splash_tv_app_desc = 2131362716;

  public static int mbridge_splash_tv_appinfo = 2131362717;

  public static int mbridge_splash_tv_click = 2131362718;

  public static int mbridge_splash_tv_permission = 2131362719;

  public static int mbridge_splash_tv_privacy = 2131362720;

  public static int mbridge_splash_tv_skip = 2131362721;

  public static int mbridge_splash_tv_title = 2131362722;

  public static int mbridge_sv_starlevel = 2131362723;

  public static int mbridge_tag_icon = 2131362724;

  public static int mbridge_tag_title = 2131362725;

  public static int mbridge_temp_container = 2131362726;

  public static int mbridge_textView = 2131362727;

  public static int mbridge_text_layout = 2131362728;

  public static int mbridge_textureview = 2131362729;

  public static int mbridge_title_layout = 2131362730;

  public static int mbridge_top_control = 2131362731;

  public static int mbridge_top_finger_bg = 2131362732;

  public static int mbridge_top_icon_iv = 2131362733;

  public static int mbridge_top_item_rl = 2131362734;

  public static int mbridge_top_iv = 2131362735;

  public static int mbridge_top_play_bg = 2131362736;

  public static int mbridge_top_ration = 2131362737;

  public static int mbridge_top_title_tv = 2131362738;

  public static int mbridge_tv_appdesc = 2131362739;

  public static int mbridge_tv_apptitle = 2131362740;

  public static int mbridge_tv_count = 2131362741;

  public static int mbridge_tv_cta = 2131362742;

  public static int mbridge_tv_desc = 2131362743;

  public static int mbridge_tv_flag = 2131362744;

  public static int mbridge_tv_install = 2131362745;

  public static int mbridge_tv_number = 2131362746;

  public static int mbridge_tv_number_layout = 2131362747;

  public static int mbridge_tv_reward_status = 2131362748;

  public static int mbridge_tv_title = 2131362749;

  public static int mbridge_tv_vasttag = 2131362750;

  public static int mbridge_tv_vasttitle = 2131362751;

  public static int mbridge_vec_btn = 2131362752;

  public static int mbridge_vec_iv_close = 2131362753;

  public static int mbridge_vec_iv_icon = 2131362754;

  public static int mbridge_vec_tv_desc = 2131362755;

  public static int mbridge_vec_tv_title = 2131362756;

  public static int mbridge_vfpv = 2131362757;

  public static int mbridge_vfpv_fl = 2131362758;

  public static int mbridge_video_common_alertview_cancel_button = 2131362759;

  public static int mbridge_video_common_alertview_confirm_button = 2131362760;

  public static int mbridge_video_common_alertview_contentview = 2131362761;

  public static int mbridge_video_common_alertview_contentview_scrollview = 2131362762;

  public static int mbridge_video_common_alertview_private_action_button = 2131362763;

  public static int mbridge_video_common_alertview_titleview = 2131362764;

  public static int mbridge_video_progress_bar = 2131362765;

  public static int mbridge_video_templete_container = 2131362766;

  public static int mbridge_video_templete_progressbar = 2131362767;

  public static int mbridge_video_templete_videoview = 2131362768;

  public static int mbridge_video_templete_webview_parent = 2131362769;

  public static int mbridge_videoview_bg = 2131362770;

  public static int mbridge_view_cover = 2131362771;

  public static int mbridge_viewgroup_ctaroot = 2131362772;

  public static int mbridge_windwv_close = 2131362773;

  public static int mbridge_windwv_content_rl = 2131362774;

  public static int media_actions = 2131362775;

  public static int media_controller_compat_view_tag = 2131362776;

  public static int media_view = 2131362777;

  public static int medium = 2131362778;

  public static int menu = 2131362779;

  public static int menu_apply_flags = 2131362780;

  public static int menu_system_settings = 2131362781;

  public static int message = 2131362782;

  public static int messageLogTime = 2131362783;

  public static int middle = 2131362784;

  public static int mini = 2131362785;

  public static int minus_one = 2131362786;

  public static int monospace = 2131362787;

  public static int month_grid = 2131362788;

  public static int month_navigation_bar = 2131362789;

  public static int month_navigation_fragment_toggle = 2131362790;

  public static int month_navigation_next = 2131362791;

  public static int month_navigation_previous = 2131362792;

  public static int month_title = 2131362793;

  public static int more_button = 2131362794;

  public static int more_icon = 2131362795;

  public static int more_text = 2131362796;

  public static int motion_base = 2131362797;

  public static int mtrl_anchor_parent = 2131362798;

  public static int mtrl_calendar_day_selector_frame = 2131362799;

  public static int mtrl_calendar_days_of_week = 2131362800;

  public static int mtrl_calendar_frame = 2131362801;

  public static int mtrl_calendar_main_pane = 2131362802;

  public static int mtrl_calendar_months = 2131362803;

  public static int mtrl_calendar_selection_frame = 2131362804;

  public static int mtrl_calendar_text_input_frame = 2131362805;

  public static int mtrl_calendar_year_selector_frame = 2131362806;

  public static int mtrl_card_checked_layer_id = 2131362807;

  public static int mtrl_child_content_container = 2131362808;

  public static int mtrl_internal_children_alpha_tag = 2131362809;

  public static int mtrl_motion_snapshot_view = 2131362810;

  public static int mtrl_picker_fullscreen = 2131362811;

  public static int mtrl_picker_header = 2131362812;

  public static int mtrl_picker_header_selection_text = 2131362813;

  public static int mtrl_picker_header_title_and_selection = 2131362814;

  public static int mtrl_picker_header_toggle = 2131362815;

  public static int mtrl_picker_text_input_date = 2131362816;

  public static int mtrl_picker_text_input_range_end = 2131362817;

  public static int mtrl_picker_text_input_range_start = 2131362818;

  public static int mtrl_picker_title_text = 2131362819;

  public static int mtrl_view_tag_bottom_padding = 2131362820;

  public static int multi_display = 2131362821;

  /**
   * multiply (offset 1030, 2131362822) is unrelated in value to MULTIPLY (2131361799), even though
   * the names differ only in case.
   */
  public static int multiply = 2131362822;

  public static int name = 2131362823;

  public static int native_ad_body = 2131362824;

  public static int native_ad_call_to_action = 2131362825;

  public static int native_ad_content_linear_layout = 2131362826;

  public static int native_ad_icon = 2131362827;

  public static int native_ad_media = 2131362828;

  public static int native_ad_social_context = 2131362829;

  public static int native_ad_sponsored_label = 2131362830;

  public static int native_ad_title = 2131362831;

  public static int native_ad_top_linear_layout = 2131362832;

  public static int native_ad_view = 2131362833;

  public static int native_advertiser_text_view = 2131362834;

  public static int native_body = 2131362835;

  public static int native_body_text_view = 2131362836;

  public static int native_cta_button = 2131362837;

  public static int native_icon_image_view = 2131362838;

  public static int native_icon_view = 2131362839;

  public static int native_media_content_view = 2131362840;

  public static int native_options_view = 2131362841;

  public static int native_star_rating_view = 2131362842;

  public static int native_text_layout = 2131362843;

  public static int native_title_layout = 2131362844;

  public static int native_title_text_view = 2131362845;

  public static int nav_controller_view_tag = 2131362846;

  public static int nav_host_fragment_container = 2131362847;

  public static int navigation_bar_item_active_indicator_view = 2131362848;

  public static int navigation_bar_item_icon_container = 2131362849;

  public static int navigation_bar_item_icon_view = 2131362850;

  public static int navigation_bar_item_labels_group = 2131362851;

  public static int navigation_bar_item_large_label_view = 2131362852;

  public static int navigation_bar_item_small_label_view = 2131362853;

  public static int navigation_header_container = 2131362854;

  /**
   * never (offset 1063, 2131362855) is followed by neverCompleteToEnd and neverCompleteToStart.
   * 'E' (69) sorts before 'S' (83) at the first differing character.
   */
  public static int never = 2131362855;

  public static int neverCompleteToEnd = 2131362856;

  public static int neverCompleteToStart = 2131362857;

  public static int noScroll = 2131362858;

  public static int noState = 2131362859;

  public static int no_widgets_text = 2131362860;

  /**
   * none is at offset 1069, value 2131362861. normal and north follow because 'm' (109) and 't'
   * (116) are both above 'e' (101).
   */
  public static int none = 2131362861;

  public static int normal = 2131362862;

  public static int north = 2131362863;

  public static int notification = 2131362864;

  public static int notification_background = 2131362865;

  public static int notification_container = 2131362866;

  public static int notification_count = 2131362867;

  public static int notification_main_column = 2131362868;

  public static int notification_main_column_container = 2131362869;

  public static int notification_text = 2131362870;

  public static int notifications_button = 2131362871;

  /**
   * off (2131362872), on (2131362873), onAttachStateChangeListener, onDateChanged,
   * onInterceptTouchReturnSwipe and one follow in that order. The bare on comes first as a prefix,
   * and uppercase continuations come before 'e' (101).
   */
  public static int off = 2131362872;

  public static int on = 2131362873;

  public static int onAttachStateChangeListener = 2131362874;

  public static int onDateChanged = 2131362875;

  public static int onInterceptTouchReturnSwipe = 2131362876;

  public static int one = 2131362877;

  public static int open_graph = 2131362878;

  public static int open_search_bar_text_view = 2131362879;

  public static int open_search_view_background = 2131362880;

  public static int open_search_view_clear_button = 2131362881;

  public static int open_search_view_content_container = 2131362882;

  public static int open_search_view_divider = 2131362883;

  public static int open_search_view_dummy_toolbar = 2131362884;

  public static int open_search_view_edit_text = 2131362885;

  public static int open_search_view_header_container = 2131362886;

  public static int open_search_view_root = 2131362887;

  public static int open_search_view_scrim = 2131362888;

  public static int open_search_view_search_prefix = 2131362889;

  public static int open_search_view_status_bar_spacer = 2131362890;

  public static int open_search_view_toolbar = 2131362891;

  public static int open_search_view_toolbar_container = 2131362892;

  public static int other_topics_chip_group = 2131362893;

  public static int other_topics_title = 2131362894;

  public static int outline = 2131362895;

  public static int outward = 2131362896;

  public static int overlay_target_longpress = 2131362897;

  public static int overlay_target_swiperight = 2131362898;

  public static int overlay_target_swipeup = 2131362899;

  public static int overshoot = 2131362900;

  public static int overview_panel = 2131362901;

  public static int packed = 2131362902;

  public static int page = 2131362903;

  public static int page_indicator = 2131362904;

  public static int parallax = 2131362905;

  public static int parent = 2131362906;

  public static int parentPanel = 2131362907;

  public static int parentRelative = 2131362908;

  public static int parent_matrix = 2131362909;

  public static int password_toggle = 2131362910;

  public static int path = 2131362911;

  public static int pathRelative = 2131362912;

  public static int peekHeight = 2131362913;

  public static int percent = 2131362914;

  public static int phone = 2131362915;

  public static int pin = 2131362916;

  public static int pixel = 2131362917;

  public static int place_autocomplete_clear_button = 2131362918;

  public static int place_autocomplete_powered_by_google = 2131362919;

  public static int place_autocomplete_prediction_primary_text = 2131362920;

  public static int place_autocomplete_prediction_secondary_text = 2131362921;

  public static int place_autocomplete_progress = 2131362922;

  public static int place_autocomplete_search_button = 2131362923;

  public static int place_autocomplete_search_input = 2131362924;

  public static int place_autocomplete_separator = 2131362925;

  public static int pooling_container_listener_holder_tag = 2131362926;

  public static int popup_container = 2131362927;

  public static int popup_item_icon = 2131362928;

  public static int portrait = 2131362929;

  public static int position = 2131362930;

  public static int postLayout = 2131362931;

  public static int preferences_detail = 2131362932;

  public static int preferences_header = 2131362933;

  public static int preferences_sliding_pane_layout = 2131362934;

  public static int pressed = 2131362935;

  public static int price = 2131362936;

  public static int price_list = 2131362937;

  public static int primary = 2131362938;

  public static int primary_widgets_list_view = 2131362939;

  /**
   * progressBar (offset 1148, 2131362940) and progress_bar (2131362941) are adjacent but distinct.
   * A number matches only the spelling that owns it.
   */
  public static int progressBar = 2131362940;

  public static int progress_bar = 2131362941;

  public static int progress_circular = 2131362942;

  public static int progress_horizontal = 2131362943;

  public static int publish_date = 2131362944;

  public static int publisher = 2131362945;

  public static int publisher_info = 2131362946;

  public static int qsb_container_view_tag = 2131362947;

  public static int qsb_widget = 2131362948;

  public static int quick_settings_button = 2131362949;

  public static int radio = 2131362950;

  public static int radioIcon = 2131362951;

  public static int radioText = 2131362952;

  public static int rating = 2131362953;

  public static int rating_bar = 2131362954;

  public static int ratio = 2131362955;

  public static int reactions = 2131362956;

  public static int reactions_button = 2131362957;

  public static int reactions_icon = 2131362958;

  public static int reactions_text = 2131362959;

  public static int read_time = 2131362960;

  public static int recent_apps = 2131362961;

  public static int recommended_widget_table = 2131362962;

  public static int rectangles = 2131362963;

  public static int recycler_switcher = 2131362964;

  public static int recycler_view = 2131362965;

  public static int relativeLayout = 2131362966;

  public static int remote_input = 2131362967;

  public static int remote_input_progress = 2131362968;

  public static int remote_input_send = 2131362969;

  public static int remote_input_text = 2131362970;

  public static int report_drawn = 2131362971;

  public static int restart = 2131362972;

  public static int reverse = 2131362973;

  public static int reverseSawtooth = 2131362974;

  /**
   * right (offset 1183, 2131362975), rightToLeft (2131362976), right_icon, right_side and
   * right_to_left (2131362979) run in uppercase-then-underscore order. The underscore names are
   * ordered among themselves by 'i' < 's' < 't'.
   */
  public static int right = 2131362975;

  public static int rightToLeft = 2131362976;

  public static int right_icon = 2131362977;

  public static int right_side = 2131362978;

  public static int right_to_left = 2131362979;

  public static int rootContainer = 2131362980;

  public static int rootStubId = 2131362981;

  public static int rootView = 2131362982;

  public static int rotate_suggestion = 2131362983;

  public static int rounded = 2131362984;

  public static int rounded_rect = 2131362985;

  public static int row_index_key = 2131362986;

  public static int row_two = 2131362987;

  public static int row_view = 2131362988;

  public static int rtl = 2131362989;

  public static int sans = 2131362990;

  public static int satellite = 2131362991;

  public static int save_non_transition_alpha = 2131362992;

  public static int save_overlay_view = 2131362993;

  public static int save_selection_button = 2131362994;

  public static int sawtooth = 2131362995;

  public static int scale = 2131362996;

  /**
   * screen is at offset 1205 (2131362997), 1196 places after SCREEN (2131361801).
   */
  public static int screen = 2131362997;

  public static int scrim_view = 2131362998;

  public static int scroll = 2131362999;

  /**
   * Another check of value = 2131361792 + offset: scrollIndicatorDown is at offset 1208, which
   * gives the round figure 2131363000.
   */
  public static int scrollIndicatorDown = 2131363000;

  public static int scrollIndicatorUp = 2131363001;

  public static int scrollView = 2131363002;

  public static int scrollable = 2131363003;

  public static int search = 2131363004;

  public static int search_and_recommendations_container = 2131363005;

  public static int search_app_btn = 2131363006;

  public static int search_articles_btn = 2131363007;

  public static int search_badge = 2131363008;

  public static int search_bar = 2131363009;

  public static int search_bar_container = 2131363010;

  public static int search_button = 2131363011;

  public static int search_clear_icon = 2131363012;

  public static int search_close_btn = 2131363013;

  public static int search_container_all_apps = 2131363014;

  public static int search_container_hotseat = 2131363015;

  public static int search_container_workspace = 2131363016;

  public static int search_edit_frame = 2131363017;

  public static int search_edit_text = 2131363018;

  public static int search_go_btn = 2131363019;

  public static int search_history_chips_group = 2131363020;

  public static int search_mag_icon = 2131363021;

  public static int search_market_text = 2131363022;

  public static int search_mic_icon = 2131363023;

  public static int search_notification_bar = 2131363024;

  public static int search_plate = 2131363025;

  public static int search_result_small = 2131363026;

  public static int search_result_tall = 2131363027;

  public static int search_results_list_view = 2131363028;

  public static int search_src_text = 2131363029;

  public static int search_text = 2131363030;

  public static int search_voice_btn = 2131363031;

  public static int search_web_text = 2131363032;

  public static int search_widgets_list_view = 2131363033;

  public static int secondary = 2131363034;

  public static int section = 2131363035;

  public static int seekbar = 2131363036;

  public static int seekbar_value = 2131363037;

  public static int select_dialog_listview = 2131363038;

  public static int selected = 2131363039;

  public static int selection_type = 2131363040;

  public static int separator = 2131363041;

  public static int serif = 2131363042;

  public static int settings = 2131363043;

  public static int share = 2131363044;

  public static int share_button = 2131363045;

  public static int share_crash_log = 2131363046;

  public static int share_icon = 2131363047;

  public static int share_text = 2131363048;

  public static int sharedValueSet = 2131363049;

  public static int sharedValueUnset = 2131363050;

  public static int shortcut = 2131363051;

  public static int shortcut_popup = 2131363052;

  public static int showCustom = 2131363053;

  public static int showHome = 2131363054;

  public static int showTitle = 2131363055;

  public static int sin = 2131363056;

  public static int sizeView = 2131363057;

  public static int sizeViewStub = 2131363058;

  public static int skeleton_layout = 2131363059;

  public static int skipCollapsed = 2131363060;

  public static int skipped = 2131363061;

  public static int slide = 2131363062;

  public static int sliding_pane_detail_container = 2131363063;

  public static int sliding_pane_layout = 2131363064;

  public static int snackbar_action = 2131363065;

  public static int snackbar_text = 2131363066;

  public static int snap = 2131363067;

  public static int snapMargins = 2131363068;

  public static int software = 2131363069;

  public static int source_icon = 2131363070;

  public static int source_name = 2131363071;

  public static int south = 2131363072;

  public static int spacer = 2131363073;

  public static int special_effects_controller_view_tag = 2131363074;

  public static int spinner = 2131363075;

  public static int splashscreen_icon_view = 2131363076;

  public static int spline = 2131363077;

  public static int split_action_bar = 2131363078;

  public static int split_bottomRight_appInfo = 2131363079;

  public static int split_placeholder = 2131363080;

  public static int split_topLeft_appInfo = 2131363081;

  public static int sponsored_tag = 2131363082;

  public static int spread = 2131363083;

  public static int spread_inside = 2131363084;

  public static int spring = 2131363085;

  public static int spring_animation_tag = 2131363086;

  public static int square = 2131363087;

  /**
   * src_atop (offset 1296, 2131363088), src_in and src_over are the lowercase counterparts of
   * SRC_ATOP, SRC_IN and SRC_OVER. They hold values 1282 higher than those fields.
   */
  public static int src_atop = 2131363088;

  public static int src_in = 2131363089;

  public static int src_over = 2131363090;

  public static int standard = 2131363091;

  public static int star_rating = 2131363092;

  /**
   * start is at offset 1301 (2131363093). startHorizontal, startToEnd and startVertical follow in
   * the order of their sixth characters: 'H' (72) < 'T' (84) < 'V' (86).
   */
  public static int start = 2131363093;

  public static int startHorizontal = 2131363094;

  public static int startToEnd = 2131363095;

  public static int startVertical = 2131363096;

  public static int staticLayout = 2131363097;

  public static int staticPostLayout = 2131363098;

  public static int status_bar_latest_event_content = 2131363099;

  public static int status_bar_scrim = 2131363100;

  public static int stop = 2131363101;

  public static int store = 2131363102;

  public static int stretch = 2131363103;

  public static int submenuarrow = 2131363104;

  public static int submit = 2131363105;

  public static int submit_area = 2131363106;

  public static int subtitle1 = 2131363107;

  public static int subtitle2 = 2131363108;

  public static int suggest_recycler_view = 2131363109;

  public static int supportScrollUp = 2131363110;

  public static int switchText = 2131363111;

  public static int switchThumb = 2131363112;

  public static int switchTrack = 2131363113;

  public static int switchWidget = 2131363114;

  public static int system_shortcut_full = 2131363115;

  public static int system_shortcut_icons = 2131363116;

  public static int tabMode = 2131363117;

  public static int tab_personal = 2131363118;

  public static int tab_work = 2131363119;

  public static int tablet = 2131363120;

  public static int tabs = 2131363121;

  /**
   * tag (offset 1330, 2131363122) is immediately followed by the run of tag_ fields, from
   * tag_accessibility_actions (2131363123) to tag_window_insets_animation_callback (2131363138).
   */
  public static int tag = 2131363122;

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

  public static int tag_widget_entry = 2131363137;

  public static int tag_window_insets_animation_callback = 2131363138;

  public static int taskbar = 2131363139;

  public static int terrain = 2131363140;

  /**
   * text (offset 1380, 2131363141) is followed by text1 and text2, then textEnd to textWatcher,
   * then text_and_background to text_see_more_count, and finally textinput_counter. The order
   * reflects digits < uppercase < '_' < lowercase.
   */
  public static int text = 2131363141;

  public static int text1 = 2131363142;

  public static int text2 = 2131363143;

  public static int textEnd = 2131363144;

  public static int textSpacerNoButtons = 2131363145;

  public static int textSpacerNoTitle = 2131363146;

  public static int textStart = 2131363147;

  public static int textTop = 2131363148;

  public static int textViewMsg = 2131363149;

  public static int textViewPdfGeneratingHolder = 2131363150;

  public static int textViewPdfViewerPageNumber = 2131363151;

  public static int textViewPreviewPDFNotSupported = 2131363152;

  public static int textViewPreviewPageNumber = 2131363153;

  public static int textWatcher = 2131363154;

  public static int text_and_background = 2131363155;

  public static int text_input_end_icon = 2131363156;

  public static int text_input_error_icon = 2131363157;

  public static int text_input_start_icon = 2131363158;

  public static int text_see_more = 2131363159;

  public static int text_see_more_count = 2131363160;

  /**
   * textinput_counter (offset 1475, 2131363161) comes after text_see_more_count because at the
   * fifth character '_' (95) is below 'i' (105).
   */
  public static int textinput_counter = 2131363161;

  public static int textinput_error = 2131363162;

  public static int textinput_helper_text = 2131363163;

  public static int textinput_placeholder = 2131363164;

  public static int textinput_prefix_text = 2131363165;

  public static int textinput_suffix_text = 2131363166;

  public static int three = 2131363167;

  public static int thumbnail = 2131363168;

  public static int time = 2131363169;

  /**
   * title is at offset 1378, value 2131363170. titleDividerNoCustom comes next, before
   * title_template, following the uppercase-before-underscore rule.
   */
  public static int title = 2131363170;

  public static int titleDividerNoCustom = 2131363171;

  public static int title_template = 2131363172;

  public static int toggle = 2131363173;

  public static int toolbar = 2131363174;

  public static int toolbar_title = 2131363175;

  public static int top = 2131363176;

  /**
   * topLeft (offset 1385, 2131363177) and top_left (offset 1389, 2131363181) are distinct, as are
   * topRight (2131363179) and top_right (2131363182).
   */
  public static int topLeft = 2131363177;

  public static int topPanel = 2131363178;

  public static int topRight = 2131363179;

  public static int top_bar = 2131363180;

  public static int top_left = 2131363181;

  public static int top_right = 2131363182;

  public static int touch_outside = 2131363183;

  public static int transitionImageContainer = 2131363184;

  public static int transitionImageView = 2131363185;

  public static int transitionToEnd = 2131363186;

  public static int transitionToStart = 2131363187;

  public static int transition_clip = 2131363188;

  public static int transition_current_scene = 2131363189;

  public static int transition_image_transform = 2131363190;

  public static int transition_layout_save = 2131363191;

  public static int transition_pause_alpha = 2131363192;

  public static int transition_position = 2131363193;

  public static int transition_scene_layoutid_cache = 2131363194;

  public static int transition_transform = 2131363195;

  public static int triangle = 2131363196;

  public static int two = 2131363197;

  public static int twoPanelLandscape = 2131363198;

  public static int twoPanelPortrait = 2131363199;

  public static int unchecked = 2131363200;

  public static int uniform = 2131363201;

  public static int uninstall_target_text = 2131363202;

  public static int unknown = 2131363203;

  public static int unlabeled = 2131363204;

  public static int unselected = 2131363205;

  public static int unspecified = 2131363206;

  public static int up = 2131363207;

  public static int useLogo = 2131363208;

  /**
   * vertical (offset 1417, 2131363209) is followed directly by vertical_only (2131363210) because
   * a prefix sorts first.
   */
  public static int vertical = 2131363209;

  public static int vertical_only = 2131363210;

  public static int viewPagerPdfViewer = 2131363211;

  public static int view_offset_helper = 2131363212;

  public static int view_transition = 2131363213;

  public static int view_tree_disjoint_parent = 2131363214;

  public static int view_tree_lifecycle_owner = 2131363215;

  public static int view_tree_on_back_pressed_dispatcher_owner = 2131363216;

  public static int view_tree_saved_state_registry_owner = 2131363217;

  public static int view_tree_view_model_store_owner = 2131363218;

  public static int view_type_widgets_header = 2131363219;

  public static int view_type_widgets_list = 2131363220;

  public static int view_type_widgets_search_header = 2131363221;

  public static int view_type_widgets_space = 2131363222;

  public static int view_unhighlight_background = 2131363223;

  public static int viewpager = 2131363224;

  /**
   * visible sits at offset 1433, value 2131363225. visible_removing_fragment_view_tag takes the
   * next value.
   */
  public static int visible = 2131363225;

  public static int visible_removing_fragment_view_tag = 2131363226;

  public static int west = 2131363227;

  public static int wide = 2131363228;

  public static int widget_appName = 2131363229;

  public static int widget_badge = 2131363230;

  public static int widget_cell = 2131363231;

  public static int widget_container = 2131363232;

  public static int widget_description = 2131363233;

  public static int widget_dims = 2131363234;

  public static int widget_drag_instruction = 2131363235;

  public static int widget_name = 2131363236;

  public static int widget_preview = 2131363237;

  public static int widget_preview_container = 2131363238;

  public static int widget_preview_scroll_view = 2131363239;

  public static int widget_reconfigure_button = 2131363240;

  public static int widget_resize_bottom_handle = 2131363241;

  public static int widget_resize_frame = 2131363242;

  public static int widget_resize_left_handle = 2131363243;

  public static int widget_resize_right_handle = 2131363244;

  public static int widget_resize_top_handle = 2131363245;

  public static int widget_section = 2131363246;

  public static int widgets_bottom_sheet = 2131363247;

  public static int widgets_cell_list_container = 2131363248;

  public static int widgets_list_header = 2131363249;

  public static int widgets_search_bar = 2131363250;

  public static int widgets_search_bar_edit_text = 2131363251;

  public static int widgets_search_cancel_button = 2131363252;

  public static int widgets_table = 2131363253;

  public static int widgets_table_scroll_view = 2131363254;

  public static int widgets_view_pager = 2131363255;

  public static int withText = 2131363256;

  public static int with_icon = 2131363257;

  public static int withinBounds = 2131363258;

  public static int work_apps_paused_content = 2131363259;

  public static int work_apps_paused_title = 2131363260;

  public static int work_mode_toggle = 2131363261;

  public static int work_tab_state_id = 2131363262;

  public static int work_widgets_list_view = 2131363263;

  /**
   * workspace is at offset 1472 (2131363264). workspace_grid and workspace_right follow because
   * 'g' (103) is below 'r' (114).
   */
  public static int workspace = 2131363264;

  public static int workspace_grid = 2131363265;

  public static int workspace_right = 2131363266;

  /**
   * wrap (2131363267), wrap_content (2131363268) and wrap_content_constrained (2131363269) form a
   * prefix chain, each shorter name sorting directly before the longer one.
   */
  public static int wrap = 2131363267;

  public static int wrap_content = 2131363268;

  public static int wrap_content_constrained = 2131363269;

  public static int wrapped_composition_tag = 2131363270;

  public static int wrapper = 2131363271;

  /**
   * x_left and x_right follow wrapper because 'x' (120) is above 'w' (119). 'l' (108) below 'r'
   * (114) orders the pair.
   */
  public static int x_left = 2131363272;

  public static int x_right = 2131363273;

  public static int your_topics_chip_group = 2131363274;

  /**
   * Last field, at offset 1483, so the list holds 1484 fields. The top value, 2131363275, is
   * 16120372 below Integer.MAX_VALUE (2147483647), so every value here is a positive int.
   */
  public static int your_topics_title = 2131363275;
}
