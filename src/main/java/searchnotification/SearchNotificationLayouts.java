package searchnotification;

/**
 * Resource ids (layout), read from R when this class initializes.
 */
public abstract class SearchNotificationLayouts {
    public static int search_bar_notification = R.layout.search_bar_notification;
}
