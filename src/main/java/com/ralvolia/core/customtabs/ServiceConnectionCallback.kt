/*
 * Receives Custom Tabs service connect and disconnect events from ServiceConnection.
 */
package com.ralvolia.core.customtabs

import androidx.browser.customtabs.CustomTabsClient

interface ServiceConnectionCallback {
    fun onServiceConnected(client: CustomTabsClient)
    fun onServiceDisconnected()
}
