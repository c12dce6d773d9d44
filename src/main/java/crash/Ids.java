package crash;

/**
 * Resource ids (id) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class Ids {
    public static int appInfo = 2131361949;
    public static int delete_crash_logs = 2131362350;
    public static int delete_log = 2131362351;
    public static int logMessage = 2131362556;
    public static int share_crash_log = 2131363046;
    public static int tabs = 2131363121;
    public static int toolbar = 2131363174;
    public static int viewpager = 2131363224;
}
