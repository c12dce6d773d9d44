/*
 * Holds one string resource ID in a static int field, read from R when the class initializes.
 */
package app.analytics;

public abstract class StringRes {

    @androidx.annotation.StringRes
    public static int notification_channel_general = R.string.notification_channel_general;
}
