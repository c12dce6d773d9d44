/*
 * Casts its untyped constructor slots into settings-screen inputs and fills a LazyListScope with a
 * fixed run of keyed items: the profile row, then the general, notifications and about sections,
 * each opened by a shared header, and an unkeyed trailing item. Header-only rows reuse ready-made
 * singleton lambdas. Other rows wrap a content object built once per call and invoked inside the
 * item. The user state is read once, when the list is built.
 */
package com.ralvolia.feature.notes.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.items
import androidx.compose.runtime.MutableState
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.notes.ui.EetNotesListActivity.DisplayMode
import com.ralvolia.news.core.ui.compose.follow.FollowingItemContent
import com.ralvolia.news.core.ui.compose.settings.SettingsActionCallback
import com.ralvolia.news.core.ui.compose.settings.SettingsComposableSingletons
import com.ralvolia.news.core.ui.compose.settings.SettingsPreferenceItem
import com.google.firebase.auth.FirebaseUser
import notes.db.Note
import settings.SettingsState
import state.StateAction

/**
 * Builds lazy content: any variant but 0 fills the settings list (variant 0, the notes staggered grid, is
 * NotesGridItems).
 */
@OptIn(ExperimentalSharedTransitionApi::class)
class LazyContentBuilder(
    private val primaryData: Any?,
    private val secondaryData: Any?,
    private val animScope: Any?,
    private val transitionScope: Any?,
    private val displayModeOrState: Any?,
    private val onClick: Function1<*, *>,
    private val extra: Any?,
    private val variant: Int
) : (Any) -> Unit {
    /**
     * Each slot is reinterpreted by position. The casts check only raw types, such as Function0 or
     * MutableState, so a wrong type argument in a slot surfaces later, where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listScope: Any) {
        // The when has only an else branch, so every value of variant takes this same path.
        when (variant) {
            else -> {
                // Slots are reused under other meanings here: animScope and transitionScope carry
                // click callbacks, and displayModeOrState carries the user state.
                val settingsState = primaryData as SettingsState
                val onManageSourcesClick = secondaryData as () -> Unit
                val onContactUsClick = animScope as () -> Unit
                val onFeedbackClick = transitionScope as () -> Unit
                val userState = displayModeOrState as MutableState<FirebaseUser?>
                val profileActionState = extra as MutableState<*>
                val lazyListScope = listScope as LazyListScope
                // The user is read once, while the list is built, and the profile row is given
                // this value. A later sign-in or sign-out shows only after the builder runs again.
                val user = userState.value
                // The callback gets the state holder itself rather than its current value.
                val actionCallback = SettingsActionCallback(1, onClick, userState)
                val profileAction = StateAction(profileActionState, 12)
                val profileItem = ProfileItemContent(user, 4, profileAction, actionCallback)
                // Keys must be unique within the list, because Compose rejects a key that is used
                // twice. Stable string keys also let rows keep their state when the list is
                // rebuilt.
                lazyListScope.item(key = "profile") { profileItem(this) }
                lazyListScope.item(key = "general_header", content = SettingsComposableSingletons.generalHeader)
                val manageSourcesItem = FollowingItemContent(onManageSourcesClick, 11)
                lazyListScope.item(key = "manage_sources") { manageSourcesItem(this) }
                // One settingsState feeds all four preference rows, which are told apart only by
                // the second argument, 0 through 3.
                val scrollNavigationItem = SettingsPreferenceItem(settingsState, 0)
                lazyListScope.item(key = "scroll_navigation") { scrollNavigationItem(this) }
                val openLinksItem = SettingsPreferenceItem(settingsState, 1)
                lazyListScope.item(key = "open_links") { openLinksItem(this) }
                lazyListScope.item(
                    key = "notifications_header",
                    content = SettingsComposableSingletons.notificationsHeader
                )
                val morningBriefingItem = SettingsPreferenceItem(settingsState, 2)
                lazyListScope.item(key = "morning_briefing") { morningBriefingItem(this) }
                val preferredSourceNotifItem = SettingsPreferenceItem(settingsState, 3)
                lazyListScope.item(key = "preferred_source_notif") { preferredSourceNotifItem(this) }
                lazyListScope.item(key = "about_header", content = SettingsComposableSingletons.aboutHeader)
                val contactUsItem = FollowingItemContent(onContactUsClick, 9)
                lazyListScope.item(key = "contact_us") { contactUsItem(this) }
                val feedbackItem = FollowingItemContent(onFeedbackClick, 10)
                lazyListScope.item(key = "feedback") { feedbackItem(this) }
                lazyListScope.item(key = "clear_cache", content = SettingsComposableSingletons.clearCache)
                lazyListScope.item(key = "app_version", content = SettingsComposableSingletons.appVersion)
                // With no key given, this last item falls back to the default key based on its
                // position.
                lazyListScope.item(content = SettingsComposableSingletons.trailingItem)
            }
        }
    }
}
