/*
 * Describes the voice search action card: fixed string and drawable resources for title, subtitle,
 * icon and background, an isEnabled that returns true, and no composable state. The full-bleed
 * card built by provideActionCard sends clicks back to onCardClicked, which either lets a hosting
 * activity start voice interaction or launches a voice search intent.
 */
package com.ralvolia.feature.search2.ui.main.action

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.action.ActionCard2
import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import app.extensions.getResourceUri
import app.feature.AppFeatureResolver
import app.search.res.FeatureSearchDrawables
import app.search.res.FeatureSearchStrings
import com.ralvolia.feature.search.api.action.ActionCard

class VoiceSearchActionCardProvider : ActionCardProvider {

    override val featureId: String = FEATURE_ID

    @Composable
    override fun actionState(state: ActionState): State<*>? {
        // No observable state is exposed, for the full layout or the compact one.
        return null
    }

    @Composable
    override fun compactActionState(state: CompactActionState): State<*>? {
        return null
    }

    /**
     * Lets a hosting activity that implements VoiceInteractionListener start voice interaction itself. Any
     * other context gets a voice search intent.
     */
    override fun onCardClicked(context: Context): Boolean {
        // Both checks are needed: a listener that is not an Activity takes the intent path.
        if (context is VoiceInteractionListener && context is Activity) {
            // Let the hosting activity start the voice interaction itself
            context.onLocalVoiceInteractionStarted()
        } else {
            // Otherwise start voice search through an intent
            context.startActivity(AppFeatureResolver.createVoiceSearchIntent(context))
        }

        // The click is reported as handled on either path.
        return true
    }

    override fun isEnabled(context: Context): Boolean {
        return true
    }

    override fun defaultTitle(context: Context): String {
        return context.getString(FeatureSearchStrings.feature_search2_action_voice_search_title)
    }

    override fun defaultSubtitle(context: Context): String {
        return context.getString(FeatureSearchStrings.feature_search2_action_voice_search_subtitle)
    }

    override fun defaultIconUri(context: Context): Uri {
        return context.getResourceUri(FeatureSearchDrawables.feature_search2_ic_action_voice_search)
    }

    /**
     * Delegating to onCardClicked keeps the card's click handling identical to the provider's own.
     */
    override suspend fun provideActionCard(): ActionCard2 = ActionCard.FullBleed(
        featureId = featureId,
        bg = FeatureSearchDrawables.feature_search2_bg_action_voice_search,
        onCardClicked = { context -> onCardClicked(context) }
    )

    companion object {
        // Also used as featureId, so the card and the provider share one identifier.
        const val FEATURE_ID: String = "voice_search"
    }
}
