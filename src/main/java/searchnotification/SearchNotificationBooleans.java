package searchnotification;

/**
 * Resource ids (bool), read from R when this class initializes.
 */
public abstract class SearchNotificationBooleans {
    public static int search_notification_enabled = R.bool.search_notification_enabled;
}
