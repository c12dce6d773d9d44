package com.ralvolia.core.customtabs

import android.content.Context
import androidx.browser.customtabs.CustomTabsClient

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
        CustomTabsClient.getPackageName(context, null)
}
