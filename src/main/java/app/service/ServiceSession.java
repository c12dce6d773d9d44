package app.service;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import app.remote.ServiceCallback;
import app.remote.ServiceCallbackProxy;

/**
 * Holds one remote service, the token sent with every call to it, and a lock that sendCommand
 * holds for each call.
 */
public final class ServiceSession {

    public final ServiceCallback service;
    public final AppOpenAdManager sessionToken;
    public final ComponentName componentName;
    public final Object lock = new Object();

    public ServiceSession(ServiceCallback service, AppOpenAdManager sessionToken, ComponentName componentName) {
        this.service = service;
        this.sessionToken = sessionToken;
        this.componentName = componentName;
    }

    /**
     * Returns false when the remote call throws RemoteException. service must be a
     * ServiceCallbackProxy, or the cast throws ClassCastException.
     */
    public final boolean mayLaunchUrl(Uri uri) {
        Bundle extras = new Bundle();
        try {
            return ((ServiceCallbackProxy) service).mayLaunchUrl(sessionToken, uri, extras);
        } catch (RemoteException e) {
            return false;
        }
    }

    public final void sendCommand(String command) {
        Bundle extras = new Bundle();
        // Commands are serialized through lock, but mayLaunchUrl is not. A RemoteException is
        // dropped here, so callers get no sign that the command failed.
        synchronized (lock) {
            try {
                ((ServiceCallbackProxy) service).sendCommand(sessionToken, command, extras);
            } catch (RemoteException e) {
                // Do nothing.
            }
        }
    }
}
