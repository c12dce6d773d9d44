/*
 * Mirrors string resource ids from R into public static int fields of the same names, read as
 * StringIds.name.
 */
package app.resources5;

/**
 * Abstract and made of static fields only, so it is used without an instance.
 */
public abstract class StringIds {
    /**
     * Each field is filled once at class initialization and is not final, so a reassignment by any
     * code changes what all later readers get.
     */
    public static int abc_action_bar_home_description = R.string.abc_action_bar_home_description;
    public static int abc_action_bar_up_description = R.string.abc_action_bar_up_description;
    public static int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;
    public static int abc_action_mode_done = R.string.abc_action_mode_done;
    public static int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;
    public static int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;
    public static int abc_capital_off = R.string.abc_capital_off;
    public static int abc_capital_on = R.string.abc_capital_on;
    /**
     * The abc_menu_ shortcut label ids give one field per key name, from alt through sym, with
     * abc_prepend_shortcut_label after them.
     */
    public static int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;
    public static int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;
    public static int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;
    public static int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;
    public static int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;
    public static int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;
    public static int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;
    public static int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;
    public static int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;
    public static int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;
    public static int abc_search_hint = R.string.abc_search_hint;
    /**
     * The five abc_searchview_description_ ids are clear, query, search, submit and voice, each a
     * distinct field.
     */
    public static int abc_searchview_description_clear = R.string.abc_searchview_description_clear;
    public static int abc_searchview_description_query = R.string.abc_searchview_description_query;
    public static int abc_searchview_description_search = R.string.abc_searchview_description_search;
    public static int abc_searchview_description_submit = R.string.abc_searchview_description_submit;
    public static int abc_searchview_description_voice = R.string.abc_searchview_description_voice;
    public static int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;
    public static int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;
    /**
     * These abc_slice_permission_ ids share their prefix with the abc_slice_permission_request
     * layout id in LayoutIds.
     */
    public static int abc_slice_permission_allow = R.string.abc_slice_permission_allow;
    public static int abc_slice_permission_checkbox = R.string.abc_slice_permission_checkbox;
    public static int abc_slice_permission_deny = R.string.abc_slice_permission_deny;
    public static int abc_slice_permission_text_1 = R.string.abc_slice_permission_text_1;
    public static int abc_slice_permission_text_2 = R.string.abc_slice_permission_text_2;
    public static int abc_slice_permission_title = R.string.abc_slice_permission_title;
    public static int abc_slices_permission_request = R.string.abc_slices_permission_request;
    public static int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;
    public static int search_menu_title = R.string.search_menu_title;
    /**
     * Last entry; names without the abc_ prefix, like this one and search_menu_title, come after
     * the abc_ group, and each name must exist in R for the class to compile.
     */
    public static int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;
}
