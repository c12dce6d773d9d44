/*
 * Forwards Custom Tabs service connect and disconnect events to a ServiceConnectionCallback that
 * is held only through a weak reference, so the connection does not keep the callback's owner
 * alive.
 */
package com.ralvolia.core.customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import java.lang.ref.WeakReference

class ServiceConnection(callback: ServiceConnectionCallback) : CustomTabsServiceConnection() {
    private val callbackRef: WeakReference<ServiceConnectionCallback>



    override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient
    ) {
        // If the callback has been garbage collected, get() returns null and the event is dropped.
        val connectionCallback = callbackRef.get()
        if (connectionCallback != null) connectionCallback.onServiceConnected(client)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        val connectionCallback = callbackRef.get()
        if (connectionCallback != null) connectionCallback.onServiceDisconnected()
    }

    init {
        callbackRef = WeakReference(callback)
    }
}
