package crash;

/**
 * Resource ids (layout), read from R when this class initializes.
 */
public abstract class Layouts {
    public static int crash_reporter_activity_crash_reporter = R.layout.crash_reporter_activity_crash_reporter;
    public static int crash_reporter_activity_log_message = R.layout.crash_reporter_activity_log_message;
}
