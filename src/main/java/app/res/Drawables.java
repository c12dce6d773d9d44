/*
 * Exposes a flat set of public static int fields, each set from the field of the same name under
 * R.drawable, so other code can write Drawables.x instead of R.drawable.x. All initializers run
 * once, in textual order, when the class is first initialized, which happens on the first read or
 * write of any of its fields. The fields are not final, so they are not compile-time constants:
 * they cannot be switch case labels or annotation element values, and any code may reassign one,
 * which changes what every later reader sees. Each value is a primitive int copied at
 * initialization, so a later change to the source field does not reach it.
 */
package app.res;

/**
 * Declared abstract so it cannot be created with new; it declares only static fields, so it
 * carries no per-object state and nothing here needs an instance.
 */
public abstract class Drawables {
  /**
   * Fields are ordered by comparing names character by character, not by meaning or number. Keep
   * new entries in that order so duplicates stand out; two fields with the same name in one class
   * will not compile.
   */
  public static int common_google_signin_btn_ctn = R.drawable.common_google_signin_btn_ctn;
  /**
   * Each initializer reads only its own R.drawable counterpart, so entries do not depend on one
   * another. Removing one breaks only code that reads it, while a missing R.drawable name stops
   * this whole class from compiling.
   */
  public static int divider_dashed = R.drawable.divider_dashed;
  public static int divider_solid = R.drawable.divider_solid;
  public static int eet_dialog_background = R.drawable.eet_dialog_background;
  /**
   * The ic_baseline_ run down to ic_baseline_whatshot_24 keeps the field name equal to the
   * R.drawable name, so a search for either finds the other.
   */
  public static int ic_baseline_access_time_24 = R.drawable.ic_baseline_access_time_24;
  public static int ic_baseline_add_24 = R.drawable.ic_baseline_add_24;
  public static int ic_baseline_add_circle_24 = R.drawable.ic_baseline_add_circle_24;
  public static int ic_baseline_air_24 = R.drawable.ic_baseline_air_24;
  public static int ic_baseline_arrow_back_24 = R.drawable.ic_baseline_arrow_back_24;
  public static int ic_baseline_arrow_downward_24 = R.drawable.ic_baseline_arrow_downward_24;
  public static int ic_baseline_arrow_drop_down_24 = R.drawable.ic_baseline_arrow_drop_down_24;
  public static int ic_baseline_arrow_forward_24 = R.drawable.ic_baseline_arrow_forward_24;
  public static int ic_baseline_arrow_left_24 = R.drawable.ic_baseline_arrow_left_24;
  public static int ic_baseline_arrow_right_24 = R.drawable.ic_baseline_arrow_right_24;
  public static int ic_baseline_arrow_upward_24 = R.drawable.ic_baseline_arrow_upward_24;
  public static int ic_baseline_block_24 = R.drawable.ic_baseline_block_24;
  public static int ic_baseline_bookmark_24 = R.drawable.ic_baseline_bookmark_24;
  public static int ic_baseline_bookmark_border_24 = R.drawable.ic_baseline_bookmark_border_24;
  public static int ic_baseline_calendar_today_24 = R.drawable.ic_baseline_calendar_today_24;
  public static int ic_baseline_check_24 = R.drawable.ic_baseline_check_24;
  /**
   * A shorter name that is a prefix of a longer one sorts first, and '2' is lower than 'o', so
   * check_circle_24 comes before check_circle_outline_24, just as bookmark_24 comes before
   * bookmark_border_24.
   */
  public static int ic_baseline_check_circle_24 = R.drawable.ic_baseline_check_circle_24;
  public static int ic_baseline_check_circle_outline_24 = R.drawable.ic_baseline_check_circle_outline_24;
  public static int ic_baseline_close_24 = R.drawable.ic_baseline_close_24;
  public static int ic_baseline_compress_24 = R.drawable.ic_baseline_compress_24;
  public static int ic_baseline_content_copy_24 = R.drawable.ic_baseline_content_copy_24;
  public static int ic_baseline_crisis_alert_24 = R.drawable.ic_baseline_crisis_alert_24;
  public static int ic_baseline_delete_24 = R.drawable.ic_baseline_delete_24;
  public static int ic_baseline_delete_sweep_24 = R.drawable.ic_baseline_delete_sweep_24;
  public static int ic_baseline_event_note_24 = R.drawable.ic_baseline_event_note_24;
  public static int ic_baseline_favorite_24 = R.drawable.ic_baseline_favorite_24;
  public static int ic_baseline_favorite_border_24 = R.drawable.ic_baseline_favorite_border_24;
  public static int ic_baseline_filter_list_24 = R.drawable.ic_baseline_filter_list_24;
  public static int ic_baseline_gesture_24 = R.drawable.ic_baseline_gesture_24;
  public static int ic_baseline_grid_view_24 = R.drawable.ic_baseline_grid_view_24;
  public static int ic_baseline_history_24 = R.drawable.ic_baseline_history_24;
  public static int ic_baseline_info_24 = R.drawable.ic_baseline_info_24;
  /**
   * keyboard_arrow_ entries come before keyboard_double_arrow_ ones because 'a' is lower than 'd'
   * at the first position where the names differ.
   */
  public static int ic_baseline_keyboard_arrow_down_24 = R.drawable.ic_baseline_keyboard_arrow_down_24;
  public static int ic_baseline_keyboard_arrow_left_24 = R.drawable.ic_baseline_keyboard_arrow_left_24;
  public static int ic_baseline_keyboard_arrow_right_24 = R.drawable.ic_baseline_keyboard_arrow_right_24;
  public static int ic_baseline_keyboard_double_arrow_left_24 = R.drawable.ic_baseline_keyboard_double_arrow_left_24;
  public static int ic_baseline_keyboard_double_arrow_right_24 = R.drawable.ic_baseline_keyboard_double_arrow_right_24;
  public static int ic_baseline_language_24 = R.drawable.ic_baseline_language_24;
  public static int ic_baseline_layers_24 = R.drawable.ic_baseline_layers_24;
  public static int ic_baseline_link_24 = R.drawable.ic_baseline_link_24;
  public static int ic_baseline_location_on_24 = R.drawable.ic_baseline_location_on_24;
  public static int ic_baseline_map_24 = R.drawable.ic_baseline_map_24;
  public static int ic_baseline_mic_none_24 = R.drawable.ic_baseline_mic_none_24;
  public static int ic_baseline_more_horiz_24 = R.drawable.ic_baseline_more_horiz_24;
  public static int ic_baseline_more_vert_24 = R.drawable.ic_baseline_more_vert_24;
  public static int ic_baseline_my_location_24 = R.drawable.ic_baseline_my_location_24;
  public static int ic_baseline_newspaper_24 = R.drawable.ic_baseline_newspaper_24;
  public static int ic_baseline_notifications_24 = R.drawable.ic_baseline_notifications_24;
  public static int ic_baseline_opacity_24 = R.drawable.ic_baseline_opacity_24;
  public static int ic_baseline_open_in_new_24 = R.drawable.ic_baseline_open_in_new_24;
  public static int ic_baseline_pause_24 = R.drawable.ic_baseline_pause_24;
  public static int ic_baseline_person_24 = R.drawable.ic_baseline_person_24;
  public static int ic_baseline_play_arrow_24 = R.drawable.ic_baseline_play_arrow_24;
  public static int ic_baseline_print_24 = R.drawable.ic_baseline_print_24;
  public static int ic_baseline_push_pin_24 = R.drawable.ic_baseline_push_pin_24;
  public static int ic_baseline_radar_24 = R.drawable.ic_baseline_radar_24;
  public static int ic_baseline_redo_24 = R.drawable.ic_baseline_redo_24;
  public static int ic_baseline_refresh_24 = R.drawable.ic_baseline_refresh_24;
  public static int ic_baseline_remove_24 = R.drawable.ic_baseline_remove_24;
  public static int ic_baseline_remove_circle_24 = R.drawable.ic_baseline_remove_circle_24;
  public static int ic_baseline_running_with_errors_24 = R.drawable.ic_baseline_running_with_errors_24;
  public static int ic_baseline_search_24 = R.drawable.ic_baseline_search_24;
  public static int ic_baseline_settings_alt_24 = R.drawable.ic_baseline_settings_alt_24;
  public static int ic_baseline_share_24 = R.drawable.ic_baseline_share_24;
  public static int ic_baseline_star_24 = R.drawable.ic_baseline_star_24;
  public static int ic_baseline_star_outline_24 = R.drawable.ic_baseline_star_outline_24;
  public static int ic_baseline_storm_24 = R.drawable.ic_baseline_storm_24;
  public static int ic_baseline_trending_up_24 = R.drawable.ic_baseline_trending_up_24;
  public static int ic_baseline_undo_24 = R.drawable.ic_baseline_undo_24;
  public static int ic_baseline_view_list_24 = R.drawable.ic_baseline_view_list_24;
  public static int ic_baseline_wallpaper_24 = R.drawable.ic_baseline_wallpaper_24;
  public static int ic_baseline_warning_24 = R.drawable.ic_baseline_warning_24;
  public static int ic_baseline_waves_24 = R.drawable.ic_baseline_waves_24;
  public static int ic_baseline_wb_sunny_24 = R.drawable.ic_baseline_wb_sunny_24;
  public static int ic_baseline_whatshot_24 = R.drawable.ic_baseline_whatshot_24;
  /**
   * The ic_outline_ names sort after every ic_baseline_ name because 'o' follows 'b'. Several
   * share a suffix with a baseline field, for example delete_sweep, push_pin, location_on,
   * keyboard_arrow_down and warning, yet each is a separate field with its own R.drawable source.
   */
  public static int ic_outline_delete_sweep_24 = R.drawable.ic_outline_delete_sweep_24;
  public static int ic_outline_discount_24 = R.drawable.ic_outline_discount_24;
  public static int ic_outline_keyboard_arrow_down_24 = R.drawable.ic_outline_keyboard_arrow_down_24;
  public static int ic_outline_list_alt_24 = R.drawable.ic_outline_list_alt_24;
  public static int ic_outline_location_on_24 = R.drawable.ic_outline_location_on_24;
  public static int ic_outline_money_bag_24 = R.drawable.ic_outline_money_bag_24;
  public static int ic_outline_photo_library_24 = R.drawable.ic_outline_photo_library_24;
  public static int ic_outline_push_pin_24 = R.drawable.ic_outline_push_pin_24;
  public static int ic_outline_settings_24 = R.drawable.ic_outline_settings_24;
  public static int ic_outline_thumb_down_24 = R.drawable.ic_outline_thumb_down_24;
  public static int ic_outline_thumb_up_24 = R.drawable.ic_outline_thumb_up_24;
  public static int ic_outline_warning_24 = R.drawable.ic_outline_warning_24;
  /**
   * Each two-digit code in the ic_owm_ names has exactly two fields, one ending in d and one
   * ending in n. The codes present are 01, 02, 03, 04, 09, 10, 11, 13 and 50; no field exists for
   * other codes such as 05 or 12.
   */
  public static int ic_owm_01d = R.drawable.ic_owm_01d;
  public static int ic_owm_01n = R.drawable.ic_owm_01n;
  public static int ic_owm_02d = R.drawable.ic_owm_02d;
  public static int ic_owm_02n = R.drawable.ic_owm_02n;
  public static int ic_owm_03d = R.drawable.ic_owm_03d;
  public static int ic_owm_03n = R.drawable.ic_owm_03n;
  public static int ic_owm_04d = R.drawable.ic_owm_04d;
  public static int ic_owm_04n = R.drawable.ic_owm_04n;
  public static int ic_owm_09d = R.drawable.ic_owm_09d;
  public static int ic_owm_09n = R.drawable.ic_owm_09n;
  public static int ic_owm_10d = R.drawable.ic_owm_10d;
  public static int ic_owm_10n = R.drawable.ic_owm_10n;
  public static int ic_owm_11d = R.drawable.ic_owm_11d;
  public static int ic_owm_11n = R.drawable.ic_owm_11n;
  public static int ic_owm_13d = R.drawable.ic_owm_13d;
  public static int ic_owm_13n = R.drawable.ic_owm_13n;
  public static int ic_owm_50d = R.drawable.ic_owm_50d;
  public static int ic_owm_50n = R.drawable.ic_owm_50n;
  /**
   * The ic_pref_cat_ entries come before ic_pref_open_source_software, ic_pref_privacy_policy and
   * ic_pref_terms_of_service because 'c' is lower than 'o', 'p' and 't'.
   */
  public static int ic_pref_cat_app_drawer = R.drawable.ic_pref_cat_app_drawer;
  public static int ic_pref_cat_behavior = R.drawable.ic_pref_cat_behavior;
  public static int ic_pref_cat_developer = R.drawable.ic_pref_cat_developer;
  public static int ic_pref_cat_icons = R.drawable.ic_pref_cat_icons;
  public static int ic_pref_cat_labels = R.drawable.ic_pref_cat_labels;
  public static int ic_pref_cat_notifications = R.drawable.ic_pref_cat_notifications;
  public static int ic_pref_cat_support = R.drawable.ic_pref_cat_support;
  public static int ic_pref_cat_theme = R.drawable.ic_pref_cat_theme;
  public static int ic_pref_cat_workspace = R.drawable.ic_pref_cat_workspace;
  public static int ic_pref_open_source_software = R.drawable.ic_pref_open_source_software;
  public static int ic_pref_privacy_policy = R.drawable.ic_pref_privacy_policy;
  public static int ic_pref_terms_of_service = R.drawable.ic_pref_terms_of_service;
  /**
   * image_error and image_placeholder each have a matching _bg field; in both pairs the shorter
   * name sorts first because it is a prefix of the longer one.
   */
  public static int image_error = R.drawable.image_error;
  public static int image_error_bg = R.drawable.image_error_bg;
  public static int image_placeholder = R.drawable.image_placeholder;
  public static int image_placeholder_bg = R.drawable.image_placeholder_bg;
  /**
   * placeholder follows every image_ entry because 'p' is after 'i', even though image_placeholder
   * and placeholder are separate fields with separate sources.
   */
  public static int placeholder = R.drawable.placeholder;
  /**
   * The number in each shape_rect_ name is compared as text, so 12, 16, 20, 24 and 28 come before
   * 8: '1' and '2' are lower than '8'. Reading these fields in source order does not give numeric
   * order.
   */
  public static int shape_rect_12_surface_bordered = R.drawable.shape_rect_12_surface_bordered;
  public static int shape_rect_16_surface_bordered = R.drawable.shape_rect_16_surface_bordered;
  public static int shape_rect_20_surface_bordered = R.drawable.shape_rect_20_surface_bordered;
  public static int shape_rect_24_surface_bordered = R.drawable.shape_rect_24_surface_bordered;
  public static int shape_rect_28_surface_bordered = R.drawable.shape_rect_28_surface_bordered;
  public static int shape_rect_8_surface_bordered = R.drawable.shape_rect_8_surface_bordered;
  /**
   * The space_ names step by 4 from 4 to 28, but text ordering puts space_12 through space_28
   * first and space_4 and space_8 last.
   */
  public static int space_12 = R.drawable.space_12;
  public static int space_16 = R.drawable.space_16;
  public static int space_20 = R.drawable.space_20;
  public static int space_24 = R.drawable.space_24;
  public static int space_28 = R.drawable.space_28;
  public static int space_4 = R.drawable.space_4;
  /**
   * space_8 is the last initializer, so it is the last value set during class initialization.
   * Another thread that reads any field while that is in progress waits until every field has been
   * set.
   */
  public static int space_8 = R.drawable.space_8;
}
