package crash;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class Strings {
    public static int crash_reporter = 2132017422;
    public static int crash_reporter_tab_crashes = 2132017426;
    public static int crash_reporter_tab_exceptions = 2132017427;
}
