// Stand-in for the session token under which app.service.ServiceSession (a copy of androidx.browser's
// custom tabs session) names itself to the browser: the served ICustomTabsCallback binder.
package app.service;

import android.support.customtabs.ICustomTabsCallback;

public final class AppOpenAdManager {
    public final ICustomTabsCallback callback;

    public AppOpenAdManager(ICustomTabsCallback callback) {
        this.callback = callback;
    }
}
