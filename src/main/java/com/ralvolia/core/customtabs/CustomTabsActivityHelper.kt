package com.ralvolia.core.customtabs

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.ralvolia.core.analytics.AnalyticsManager2
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsSession
import timber.log.Timber

/**
 * Holds at most one connection at a time. Unbinding clears the connection, the client and the
 * session together.
 */
class CustomTabsActivityHelper : ServiceConnectionCallback  {

    private var customTabsSession: CustomTabsSession? = null

    private var client: CustomTabsClient? = null

    private var connection: ServiceConnection? = null

    private var callback: ConnectionCallback? = null

    fun getSession(): CustomTabsSession? {
        // The session is created lazily once a client exists and is dropped whenever the client is
        // gone, so a session never outlives its client.
        if (client == null) {
            customTabsSession = null
        } else if (customTabsSession == null) {
            customTabsSession = client?.newSession(ReportingCallbacks())
        }
        return customTabsSession
    }

    interface ConnectionCallback {
        fun onCustomTabsConnected()
        fun onCustomTabsDisconnected()
    }

    fun bindCustomTabsService(activity: Activity) {
        // Only a connected client stops a second bind. A call made while binding is still pending
        // creates another connection.
        if (client != null) return
        val packageName = CustomTabsHelper.getPackageNameToUse(activity)
        // No Custom Tabs package available, so no service connection is needed.
        if (packageName.isNullOrEmpty()) return
        // The connection is kept so unbindCustomTabsService can pass the same object to
        // unbindService.
        val newConnection = ServiceConnection(this)
        connection = newConnection
        CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)
    }

    fun unbindCustomTabsService(activity: Activity) {

        // With no stored connection there is nothing to unbind, so a second call does nothing.
        if (connection == null) return
        activity.unbindService(connection!!)
        customTabsSession = null
        connection = null
        client = null
    }


    /**
     * Returns false when there is no client or session, and stops at the first url whose check
     * fails, leaving the later urls untried. With a session and no urls it returns true.
     */
    fun mayLaunchUrl(vararg urls: String): Boolean {
        if (client == null) return false
        val session = getSession()
        if (session == null) return false
        for (url in urls) {
            if (!session.mayLaunchUrl(Uri.parse(url), null, null)) return false
        }
        return true
    }

    override fun onServiceConnected(client: CustomTabsClient) {
        // The client is stored before the callback runs, so getSession already works inside
        // onCustomTabsConnected.
        this.client = client
        this.client!!.warmup(0L)
        if (callback != null) callback!!.onCustomTabsConnected()
    }

    override fun onServiceDisconnected() {
        // The session is dropped with the client so that, after reconnecting, getSession builds a
        // fresh one.
        customTabsSession = null
        client = null
        if (callback != null) callback!!.onCustomTabsDisconnected()
    }

    /**
     * Set to get callbacks for connection events.
     * @param callback Callbacks invoked on connection/disconnection events.
     */
    fun setConnectionCallbacks(callback: ConnectionCallback?) {
        this.callback = callback
    }

    /**
     * A fallback used to open a Uri when Custom Tabs is not available.
     */
    interface CustomTabFallback {
        /**
         * Open a Uri with this mechanism.
         *
         * @param context The Activity that wants to open the Uri.
         * @param uri The uri to be opened by the fallback.
         */
        fun openUri(context: Context, uri: Uri)
    }

    class ReportingCallbacks : CustomTabsCallback() {

        override fun extraCallback(callbackName: String, args: Bundle?) {
            Timber.d("extraCallback: $callbackName, ${args?.let { it.toLogMap() } ?: emptyMap<String, Any?>()}")
        }

        override fun onMessageChannelReady(extras: Bundle?) {
            Timber.d("onMessageChannelReady: ${extras?.let { it.toLogMap() } ?: emptyMap<String, Any?>()}")

        }

        override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
            val logParams = extras?.let { it.toLogMap() } ?: emptyMap()
            Timber.d("onNavigationEvent: $navigationEvent, $logParams}")
            // Only events 1 to 6 reach analytics. Any other value is written only to the debug
            // log.
            when (navigationEvent) {
                1 -> {
                    AnalyticsManager2.logEvent("custom_tabs_started", logParams)
                }

                2 -> {
                    AnalyticsManager2.logEvent("custom_tabs_finished", logParams)
                }

                3 -> {
                    AnalyticsManager2.logEvent("custom_tabs_failed", logParams)
                }

                4 -> {
                    AnalyticsManager2.logEvent("custom_tabs_aborted", logParams)
                }

                5 -> {
                    AnalyticsManager2.logEvent("custom_tabs_shown", logParams)
                }

                6 -> {
                    AnalyticsManager2.logEvent("custom_tabs_hidden", logParams)
                }
            }
        }
    }


    companion object {

        /**
         * Opens the URL on a Custom Tab if possible. Otherwise uses the fallback.
         *
         * @param context The host context.
         * @param intent a custom tabs intent to be used if Custom Tabs is available.
         * @param uri the Uri to be opened.
         * @param fallback a CustomTabFallback to be used if Custom Tabs is not available.
         */
        fun openCustomTab(
            context: Context, intent: CustomTabsIntent, uri: Uri,
            fallback: CustomTabFallback?
        ) {
            val packageName = CustomTabsHelper.getPackageNameToUse(context)

            if (!packageName.isNullOrEmpty()) {
                // Pinning the intent to the package that was found makes that Custom Tabs provider
                // handle the uri. When the fallback is null, nothing is opened.
                intent.intent.setPackage(packageName)
                intent.launchUrl(context, uri)
            } else {
                // No browser supporting Custom Tabs is installed, so use the fallback.
                fallback?.openUri(context, uri)
            }
        }
    }

}

// The bundle's entries as a map, for the debug log and the analytics parameters.
@Suppress("DEPRECATION")
private fun Bundle.toLogMap(): Map<String, Any?> = keySet().associateWith { get(it) }
