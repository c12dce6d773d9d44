/*
 * Forwards the launcher's new-intent event to Analytics.onNewIntent.
 */
package com.ralvolia.launcher3

import analytics.Analytics

internal suspend fun AbstractEetLauncher.onNewIntentAnalytics() {
    Analytics.onNewIntent(this)
}
