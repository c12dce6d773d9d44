/*
 * Binds a Custom Tabs service to one session callback token and sends that session prefetch hints
 * and string messages, each call with a new empty Bundle and with RemoteException caught.
 */
package app.service;

import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

public final class ServiceSession {

    public final ICustomTabsService service;
    public final ICustomTabsCallback sessionToken;
    public final ComponentName componentName;
    public final Object lock = new Object();

    public ServiceSession(ICustomTabsService service, ICustomTabsCallback sessionToken, ComponentName componentName) {
        this.service = service;
        this.sessionToken = sessionToken;
        this.componentName = componentName;
    }

    /**
     * Returns false when the remote call throws RemoteException. service must be a
     * non-null ICustomTabsService, or the call throws NullPointerException.
     */
    public final boolean mayLaunchUrl(Uri uri) {
        Bundle extras = new Bundle();
        try {
            // The null final argument means no other likely URLs are offered besides uri.
            return service.mayLaunchUrl(sessionToken, uri, extras, null);
        } catch (RemoteException e) {
            return false;
        }
    }

    public final void sendCommand(String command) {
        Bundle extras = new Bundle();
        // Only sendCommand takes lock, so postMessage calls through one instance run one at a time
        // while mayLaunchUrl does not wait; the int result of postMessage is dropped.
        synchronized (lock) {
            try {
                service.postMessage(sessionToken, command, extras);
            } catch (RemoteException e) {
                // Do nothing.
            }
        }
    }
}
