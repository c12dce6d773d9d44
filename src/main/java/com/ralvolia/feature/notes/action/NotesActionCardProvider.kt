/*
 * Supplies the Notes feature's card to the action-card system. Title, subtitle and icon come from
 * the Notes resources. The card itself is a full-bleed background. A click looks up the feature's
 * launch intent by its feature ID and starts it as a new task that clears the activities above it.
 * Neither state method exposes observable state, and the card is enabled in every context.
 */
package com.ralvolia.feature.notes.action

import com.ralvolia.feature.search.api.action.ActionCard
import app.action.ActionCardProvider
import app.action.ActionState
import app.action.CompactActionState
import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.search.api.action.ActionCard.FullBleed
import app.extensions.getResourceUri
import app.feature.AppFeatureResolver
import app.notes.res.NotesDrawableIds
import app.notes.res.NotesStringIds

/**
 * [ActionCardProvider] for the Notes feature.
 */
class NotesActionCardProvider : ActionCardProvider {

    companion object {
        const val FEATURE_ID = "notes"
    }

    /**
     * The same ID tags the built card and is used to find the launch intent, so both always point
     * to the same feature.
     */
    override val featureId: String = FEATURE_ID

    /**
     * Returning null means the card has no toggle state to observe.
     */
    @Composable
    override fun actionState(state: ActionState): State<Boolean>? = null

    @Composable
    override fun compactActionState(compactState: CompactActionState): State<Boolean>? = null

    override fun defaultTitle(context: Context): String =
        context.getString(NotesStringIds.feature_notes_activity_label)

    override fun defaultSubtitle(context: Context): String =
        context.getString(NotesStringIds.feature_notes_activity_description)

    override fun defaultIconUri(context: Context): Uri? =
        context.getResourceUri(NotesDrawableIds.feature_notes_ic_action_card)

    /**
     * This returns true even when no intent is found, so the click counts as handled without
     * anything being launched.
     */
    override fun onCardClicked(context: Context): Boolean {
        AppFeatureResolver.findFeatureIntent(context, featureId)?.let {
            it.addNewTaskClearTopFlags()
            context.startActivity(it)
        }
        return true
    }

    override fun isEnabled(context: Context): Boolean = true

    /**
     * The click lambda delegates to onCardClicked, so a card click and a direct call behave the
     * same way.
     */
    override suspend fun provideActionCard(): ActionCard = FullBleed(
        featureId = featureId,
        bg = NotesDrawableIds.feature_notes_bg_action_card,
        onCardClicked = { context -> onCardClicked(context) },
    )
}
