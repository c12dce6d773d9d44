// Stand-in for the binder proxy under which app.service.ServiceSession (a copy of androidx.browser's
// custom tabs session) calls the browser: it hands each call to the served ICustomTabsService.
package app.remote;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsService;

import app.service.AppOpenAdManager;

public final class ServiceCallbackProxy implements ServiceCallback {
    public final ICustomTabsService service;

    public ServiceCallbackProxy(ICustomTabsService service) {
        this.service = service;
    }

    /** Tells the browser that uri may be opened soon, so it can warm up. */
    public boolean mayLaunchUrl(AppOpenAdManager session, Uri uri, Bundle extras) throws RemoteException {
        return service.mayLaunchUrl(session.callback, uri, extras, null);
    }

    /** Posts command to the page of the session's tab; returns the browser's result code. */
    public int sendCommand(AppOpenAdManager session, String command, Bundle extras) throws RemoteException {
        return service.postMessage(session.callback, command, extras);
    }
}
