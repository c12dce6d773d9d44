package app.service

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Builds the Custom Tabs intent that opens a link in the browser's tab: each setting is handed on
 * to androidx.browser's [CustomTabsIntent.Builder]; the instant-apps and share-identity switches
 * are properties here.
 */
class CustomTabsBuilder {
    private val builder = CustomTabsIntent.Builder()

    var instantAppsEnabled: Boolean = true
        set(value) {
            field = value
            builder.setInstantAppsEnabled(value)
        }

    var shareIdentityEnabled: Boolean = false
        set(value) {
            field = value
            builder.setShareIdentityEnabled(value)
        }

    fun addDefaultShareMenuItem() = apply { builder.setShareState(CustomTabsIntent.SHARE_STATE_ON) }

    fun setBookmarksButtonEnabled(enabled: Boolean) = apply { builder.setBookmarksButtonEnabled(enabled) }

    fun setDownloadButtonEnabled(enabled: Boolean) = apply { builder.setDownloadButtonEnabled(enabled) }

    fun setShowTitle(showTitle: Boolean) = apply { builder.setShowTitle(showTitle) }

    fun build(): CustomTabsIntent = builder.build()
}
