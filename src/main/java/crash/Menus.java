package crash;

/**
 * Resource ids (menu), read from R when this class initializes.
 */
public abstract class Menus {
    public static int crash_reporter_activity_crash_reporter = R.menu.crash_reporter_activity_crash_reporter;
    public static int crash_reporter_activity_log_message = R.menu.crash_reporter_activity_log_message;
}
