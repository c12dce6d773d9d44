package app.resources;

import com.ralvolia.news.launcher.R;

/**
 * String resource ids of the premium screens' toasts; resolve them through a Context.
 */
public abstract class AdStrings {
    public static int toast_premium_enabled = R.string.toast_premium_enabled;
    public static int toast_service_unavailable = R.string.toast_service_unavailable;
    public static int toast_billing_unavailable = R.string.toast_billing_unavailable;
    public static int toast_item_unavailable = R.string.toast_item_unavailable;
    public static int toast_an_error_occurred = R.string.toast_an_error_occurred;
}
