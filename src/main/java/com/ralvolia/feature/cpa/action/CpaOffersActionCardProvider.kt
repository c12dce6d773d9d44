/*
 * Supplies the CPA offers feature's action card: a full-bleed card with its own background, whose
 * click looks up the feature's launch intent by featureId and starts it. The Composable state
 * hooks return null, so the card carries no live state, and isEnabled returns true for any
 * context.
 */
package com.ralvolia.feature.cpa.action

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import app.cpa.CpaDrawableRes
import app.cpa.CpaStringRes
import app.extensions.getResourceUri
import app.feature.AppFeatureResolver
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search.api.action.ActionCard

/**
 * Provides the action card of the CPA offers feature.
 *
 * Title, subtitle, icon and background default to the feature's own string and drawable resources.
 */
class CpaOffersActionCardProvider : ActionCardProvider {

    /**
     * Same value as FEATURE_ID, which keys both the card and the AppFeatureResolver lookup made on
     * click.
     */
    override val featureId: String = FEATURE_ID

    @Composable
    override fun actionState(state: ActionState): State<*>? = null

    @Composable
    override fun compactActionState(compactState: CompactActionState): State<*>? = null

    override fun defaultTitle(context: Context): String =
        context.getString(CpaStringRes.feature_cpa_activity_title)

    override fun defaultSubtitle(context: Context): String =
        context.getString(CpaStringRes.feature_cpa_activity_description)

    override fun defaultIconUri(context: Context): Uri =
        context.getResourceUri(CpaDrawableRes.feature_cpa_ic_action_card)

    /**
     * The click lambda only delegates to onCardClicked, so tapping the card and calling
     * onCardClicked directly open the feature the same way.
     */
    override suspend fun provideActionCard(): ActionCard {
        return ActionCard.FullBleed(
            featureId,
            CpaDrawableRes.feature_cpa_bg_action_card,
            { context: Context -> onCardClicked(context) }
        )
    }

    override fun isEnabled(context: Context): Boolean = true

    override fun onCardClicked(context: Context): Boolean {
        val intent = AppFeatureResolver.findFeatureIntent(context, featureId)
        if (intent != null) {
            intent.addNewTaskClearTopFlags()
            context.startActivity(intent)
        }
        // Returns true even when no intent was found and nothing was started.
        return true
    }

    companion object {
        const val FEATURE_ID = "cpa"
    }
}
