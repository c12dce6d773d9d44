package deeplink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Interface for implementing new handlers
 */
public interface DeeplinkHandler {
    /**
     * Receives the link's Uri plus a parameter map and returns a boolean result.
     */
    boolean handleDeeplink(Context context, Uri uri, Map params);
}
