/*
 * Mirrors each R.string field as a public static int of the same name that is not final, set once,
 * in order, when Strings is first initialized. Names can match those in other classes here, such
 * as cancel and submit in ViewIds, but each class reads from its own source, so Strings.cancel and
 * ViewIds.cancel are separate fields with separately assigned values. Static-importing both
 * classes makes the shared names ambiguous.
 */
package app.res;

/**
 * Abstract and holding only static fields, so no instance is ever needed to read a value.
 */
public abstract class Strings {
  public static int about = R.string.about;
  public static int about_us = R.string.about_us;
  public static int add_widget = R.string.add_widget;
  public static int advertisement = R.string.advertisement;
  public static int alert = R.string.alert;
  public static int allow = R.string.allow;
  public static int allow_permission = R.string.allow_permission;
  /**
   * an_error_occurred and toast_an_error_occurred are distinct fields with distinct R.string
   * sources, as are try_again and error_try_again; changing one does not change the other.
   */
  public static int an_error_occurred = R.string.an_error_occurred;
  public static int app_drawer = R.string.app_drawer;
  public static int behavior = R.string.behavior;
  public static int cancel = R.string.cancel;
  public static int close = R.string.close;
  public static int confirm = R.string.confirm;
  public static int contact_us = R.string.contact_us;
  public static int credits = R.string.credits;
  public static int description = R.string.description;
  public static int developer = R.string.developer;
  public static int discard = R.string.discard;
  public static int discard_changes = R.string.discard_changes;
  /**
   * elp_loading sits between discard_changes and enable_notifications only because of plain
   * character ordering, not because of any grouping by feature.
   */
  public static int elp_loading = R.string.elp_loading;
  public static int enable_notifications = R.string.enable_notifications;
  public static int error_try_again = R.string.error_try_again;
  public static int exit = R.string.exit;
  public static int faq = R.string.faq;
  public static int featured = R.string.featured;
  /**
   * The feedback_dialog_ fields and feedback_email each copy their own R.string entry; renaming
   * any of them there needs the same rename here, or this class stops compiling.
   */
  public static int feedback_dialog_email_helper = R.string.feedback_dialog_email_helper;
  public static int feedback_dialog_email_hint = R.string.feedback_dialog_email_hint;
  public static int feedback_dialog_error = R.string.feedback_dialog_error;
  public static int feedback_dialog_hint = R.string.feedback_dialog_hint;
  public static int feedback_dialog_title = R.string.feedback_dialog_title;
  public static int feedback_email = R.string.feedback_email;
  public static int filter = R.string.filter;
  public static int free = R.string.free;
  public static int gallery = R.string.gallery;
  public static int have_fun = R.string.have_fun;
  public static int home_screen = R.string.home_screen;
  public static int icons = R.string.icons;
  public static int information = R.string.information;
  public static int labels = R.string.labels;
  public static int loading = R.string.loading;
  public static int maybe_later = R.string.maybe_later;
  public static int menu = R.string.menu;
  /**
   * msg_enable_your_gps, msg_location_not_found and msg_permission sit together only because they
   * share a prefix.
   */
  public static int msg_enable_your_gps = R.string.msg_enable_your_gps;
  public static int msg_location_not_found = R.string.msg_location_not_found;
  public static int msg_permission = R.string.msg_permission;
  public static int no_internet_connection_found = R.string.no_internet_connection_found;
  public static int notification = R.string.notification;
  public static int notification_schedule = R.string.notification_schedule;
  public static int notifications = R.string.notifications;
  public static int now = R.string.now;
  public static int privacy_policy = R.string.privacy_policy;
  public static int read_more = R.string.read_more;
  public static int retry = R.string.retry;
  public static int select_location = R.string.select_location;
  public static int settings = R.string.settings;
  public static int share = R.string.share;
  public static int share_image = R.string.share_image;
  public static int sponsored = R.string.sponsored;
  public static int submit = R.string.submit;
  public static int support = R.string.support;
  public static int terms_of_service = R.string.terms_of_service;
  public static int theme = R.string.theme;
  /**
   * The toast_ fields are grouped by sorting alone, and each is read separately from R.string.
   */
  public static int toast_activity_not_found = R.string.toast_activity_not_found;
  public static int toast_an_error_occurred = R.string.toast_an_error_occurred;
  public static int toast_network_unavailable = R.string.toast_network_unavailable;
  public static int toast_permission_already_enabled = R.string.toast_permission_already_enabled;
  public static int toast_service_unavailable = R.string.toast_service_unavailable;
  public static int try_again = R.string.try_again;
  public static int view = R.string.view;
  public static int view_more = R.string.view_more;
  public static int welcome_to = R.string.welcome_to;
  public static int workspace = R.string.workspace;
  /**
   * Last initializer to run, so once this value is set every field in Strings is set.
   */
  public static int you_are_currently_offline = R.string.you_are_currently_offline;
}
