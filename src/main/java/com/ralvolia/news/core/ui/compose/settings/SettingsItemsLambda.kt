/*
 * Holds eight stateless composable bodies for the news settings screen, one for each origin value,
 * exposed as companion singletons. invoke takes the composer and change flags from its caller,
 * wraps Content in a composable lambda and calls it as a (Composer, Int) function, with 1 ORed
 * into changed. Only the cache-clearing item builds a SettingsActionCallback.
 */
package com.ralvolia.news.core.ui.compose.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralvolia.core.ui.recyclerview.loop.helpers.SettingsSectionHeader as SectionHeaderText
import com.ralvolia.core.ui.recyclerview.loop.helpers.SettingsLinkItem as SettingsTitleRow
import com.ralvolia.core.ui.recyclerview.loop.helpers.SettingsInfoItem as SettingsTitleSubtitle
import app.extensions.getVersionName
import app.resources.StringIds

/**
 * Composable contents of the news settings screen, selected by [origin].
 */
class SettingsItemsLambda(@JvmField val origin: Int) : (Any, Composer, Int) -> Unit {
    /** Draws [Content] in [scope], as the composable wrappers in SettingsComposableSingletons run it. */
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // No branch of Content reads its receiver, so any scope object passed in works the same.
        val content: @Composable () -> Unit = { scope.Content() }
        // The cast relies on a composable lambda's runtime form taking a Composer and an Int. It
        // fails if content is not a composable lambda.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The content selected by [origin]; the receiver is the list item or button scope it is placed in.
     */
    @Composable
    fun Any.Content() {
        // Any origin above 7, or below 0, falls to the else branch and draws Cancel.
        when (origin) {
            0 -> Spacer(modifier = Modifier.height(32.dp))
            1 -> SectionHeaderText(stringResource(StringIds.news_settings_section_general))
            2 -> SectionHeaderText(stringResource(StringIds.news_settings_section_notifications))
            3 -> SectionHeaderText(stringResource(StringIds.news_settings_section_about))
            4 -> {
                val context = LocalContext.current
                // A scope from rememberCoroutineScope is cancelled when this item leaves
                // composition, and any cache clearing still running is cancelled with it.
                val scope = rememberCoroutineScope()
                SettingsTitleRow(
                    stringResource(StringIds.news_settings_clear_caches),
                    remember(scope, context) {
                        SettingsActionCallback(0, scope, context)
                    }
                )
            }

            5 -> {
                val context = LocalContext.current
                // When getVersionName returns null, orEmpty makes the subtitle an empty string.
                SettingsTitleSubtitle(
                    stringResource(StringIds.news_settings_app_version),
                    context.getVersionName().orEmpty()
                )
            }

            // Texts 6 and 7 come from the platform's android.R strings, not from StringIds.
            6 -> Text(text = stringResource(android.R.string.ok))

            else -> Text(text = stringResource(android.R.string.cancel))
        }
    }

    /**
     * Each instance holds only its origin, so every composition can share these. The numbers
     * passed here must match the branches in Content.
     */
    companion object {
        @JvmField
        val spacer = SettingsItemsLambda(0)

        @JvmField
        val generalHeader = SettingsItemsLambda(1)

        @JvmField
        val notificationsHeader = SettingsItemsLambda(2)

        @JvmField
        val aboutHeader = SettingsItemsLambda(3)

        @JvmField
        val clearCachesItem = SettingsItemsLambda(4)

        @JvmField
        val appVersionItem = SettingsItemsLambda(5)

        @JvmField
        val okButtonText = SettingsItemsLambda(6)

        @JvmField
        val cancelButtonText = SettingsItemsLambda(7)
    }
}
