/*
 * Holds named integer constants for strings as mutable static fields of an abstract holder class.
 */
package app.res2;

public abstract class StringRes {
    /**
     * The seven call_notification_ fields take the consecutive values 2132017331 to 2132017337 in
     * name order; the overflow field stands far apart from them.
     */
    public static int call_notification_answer_action = 2132017331;
    public static int call_notification_answer_video_action = 2132017332;
    public static int call_notification_decline_action = 2132017333;
    public static int call_notification_hang_up_action = 2132017334;
    public static int call_notification_incoming_text = 2132017335;
    public static int call_notification_ongoing_text = 2132017336;
    public static int call_notification_screening_text = 2132017337;
    public static int status_bar_notification_info_overflow = 2132018325;
}
