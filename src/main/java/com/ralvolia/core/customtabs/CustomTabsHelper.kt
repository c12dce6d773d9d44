package com.ralvolia.core.customtabs

import android.content.Context
import android.content.Intent
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsService

/**
 * Picks the browser package that opens Custom Tabs.
 */
object CustomTabsHelper {
    /**
     * The default browser when it supports Custom Tabs, else another installed one that does,
     * or null when none does.
     */
    @JvmStatic
    fun getPackageNameToUse(context: Context): String? =
        CustomTabsClient.getPackageName(
            context,
            context.packageManager
                .queryIntentServices(Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION), 0)
                .map { it.serviceInfo.packageName },
        )
}
