/*
 * Shows a short snackbar with an undo action after a source is removed and suspends until it is
 * dismissed or the action is tapped. On undo it asks the view model to restore the source; unlike
 * the location variant, it logs no analytics.
 */
package com.ralvolia.news.core.ui.compose.follow

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.article.model.Source2 as Source
import app.resources.StringIds as CoreStrings
import app.resources.StringIds as NewsStrings

// Offers an undo snackbar and restores the source when undo is tapped.
internal suspend fun onRemoveSourceUndo(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: FollowingNewsViewModel,
    source: Source,
) {
    val message =
        context.getString(NewsStrings.news_snack_unfollowed_source)
    val actionLabel = context.getString(CoreStrings.action_undo)
    val result =
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short,
        )

    // Any result other than ActionPerformed, such as Dismissed, leaves the removal as it is.
    if (result == SnackbarResult.ActionPerformed) {
        viewModel.runUndoRemoveSource(source)
    }
}
