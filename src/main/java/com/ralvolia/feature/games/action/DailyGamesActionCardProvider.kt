/*
 * Plugs the games feature into the action card framework. The default title, subtitle and icon
 * come from games resources, and the card is always enabled. The card built by provideActionCard
 * sends its click back into onCardClicked, which looks up the feature's launch intent by featureId
 * and starts it. Neither full nor compact dynamic state is exposed.
 */
package com.ralvolia.feature.games.action

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import app.extensions.getResourceUri
import app.feature.AppFeatureResolver
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.games.GamesDrawableRes
import com.ralvolia.feature.games.GamesStringRes
import com.ralvolia.feature.search.api.action.ActionCard

/**
 * Action card provider for the Daily Games feature.
 *
 * Shows a full-bleed action card; tapping the card opens the games feature.
 *
 * Feature id namespace: "games".
 */
class DailyGamesActionCardProvider : ActionCardProvider {
    override val featureId: String = FEATURE_ID

    override fun defaultTitle(context: Context): String =
        context.getString(GamesStringRes.feature_games_activity_title)

    override fun defaultSubtitle(context: Context): String =
        context.getString(GamesStringRes.feature_games_activity_description)

    override fun defaultIconUri(context: Context): Uri =
        context.getResourceUri(GamesDrawableRes.feature_games_ic_action_card)

    override fun isEnabled(context: Context): Boolean = true

    /**
     * Built fresh on each call; the click lambda delegates to onCardClicked, so both paths share
     * one launch routine.
     */
    override suspend fun provideActionCard(): ActionCard =
        ActionCard.FullBleed(
            featureId = featureId,
            bg = GamesDrawableRes.feature_games_bg_action_card,
            onCardClicked = { context -> onCardClicked(context) },
        )

    /**
     * Returns true even when AppFeatureResolver finds no intent for the feature id, so callers
     * treat every click as handled; the new-task and clear-top flags are added before
     * startActivity so they apply to this launch.
     */
    override fun onCardClicked(context: Context): Boolean {
        AppFeatureResolver.findFeatureIntent(context, featureId)?.let {
            it.addNewTaskClearTopFlags()
            context.startActivity(it)
        }
        return true
    }

    /**
     * Both state hooks return null, so the card has no live content in either layout.
     */
    @Composable
    override fun actionState(state: ActionState): State<*>? = null

    @Composable
    override fun compactActionState(state: CompactActionState): State<*>? = null

    companion object {
        /**
         * Used both as the reported featureId and as the key AppFeatureResolver looks up on click.
         */
        const val FEATURE_ID = "games"
    }
}
