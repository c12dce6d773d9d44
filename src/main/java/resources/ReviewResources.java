/*
 * Holds the string ids the review feature reads: five rating labels, the help questions with their
 * answers, and the leave-feedback and not-now button texts.
 */
package resources;

/**
 * Resource ids (string) as plain numbers. Each value is pinned in res/values/public.xml.
 */
public abstract class ReviewResources {
    /**
     * The rating labels (terrible, poor, average, satisfied, love it) share their names with the
     * five emoji drawables in ReviewEmojis, so each label can be paired with its emoji.
     */
    public static int feature_review_average = 2132017576;
    public static int feature_review_faq_how_do_I_uninstall_this_app = 2132017590;
    public static int feature_review_faq_main_text = 2132017591;
    public static int feature_review_faq_reset_homescreen = 2132017593;
    public static int feature_review_faq_reset_homescreen_answer = 2132017594;
    public static int feature_review_faq_what_is_a_launcher = 2132017595;
    public static int feature_review_faq_what_is_a_launcher_answer = 2132017596;
    public static int feature_review_faq_where_did_my_apps_go = 2132017597;
    public static int feature_review_faq_where_did_my_apps_go_answer = 2132017598;
    public static int feature_review_leave_feedback = 2132017605;
    public static int feature_review_love_it = 2132017606;
    public static int feature_review_not_now = 2132017608;
    public static int feature_review_poor = 2132017611;
    public static int feature_review_satisfied = 2132017614;
    public static int feature_review_terrible = 2132017615;
}
