/*
 * Supplies the wallpapers action card: its title, subtitle and icon come from string and drawable
 * resources, it is always enabled, and a tap resolves the feature's launch intent and starts it.
 * provideActionCard builds a full-bleed card whose click lambda calls back into onCardClicked, so
 * both click paths share one launch routine. Neither the full nor the compact state method
 * supplies live state.
 */
package com.ralvolia.feature.wallpapers.action

import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search.api.action.ActionCard
import app.extensions.getResourceUri
import app.feature.AppFeatureResolver
import resources.R

class WallpapersActionCardProvider : ActionCardProvider {

    companion object {
        /**
         * The same id backs featureId, which keys both the intent lookup and the full-bleed card.
         */
        const val FEATURE_ID = "wallpapers"
    }

    override val featureId: String = FEATURE_ID

    override fun defaultTitle(context: Context): String {
        return context.getString(R.string.feature_wallpapers_activity_label)
    }

    override fun defaultSubtitle(context: Context): String {
        return context.getString(R.string.feature_wallpapers_activity_description)
    }

    override fun defaultIconUri(context: Context): Uri? {
        return context.getResourceUri(R.drawable.feature_wallpapers_ic_action_card)
    }

    override fun isEnabled(context: Context): Boolean = true

    override fun onCardClicked(context: Context): Boolean {
        // When no intent is resolved for featureId nothing starts, yet the method still returns
        // true, so the click is always reported as handled.
        AppFeatureResolver.findFeatureIntent(context, featureId)?.let { intent ->
            intent.addNewTaskClearTopFlags()
            context.startActivity(intent)
        }
        return true
    }

    // This card exposes no live state.
    @Composable
    override fun actionState(state: ActionState): State<*>? = null

    @Composable
    override fun compactActionState(state: CompactActionState): State<*>? = null

    /**
     * The full-bleed card shows only its background; a click goes through onCardClicked.
     */
    override suspend fun provideActionCard(): ActionCard = ActionCard.FullBleed(
        featureId = featureId,
        bg = R.drawable.feature_wallpapers_bg_action_card,
        onCardClicked = { context -> onCardClicked(context) }
    )

}
