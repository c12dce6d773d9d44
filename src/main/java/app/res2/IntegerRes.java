/*
 * Holds one named integer constant as a mutable static field of an abstract holder class.
 */
package app.res2;

public abstract class IntegerRes {
    public static int status_bar_notification_info_maxnum = 2131427419;
}
