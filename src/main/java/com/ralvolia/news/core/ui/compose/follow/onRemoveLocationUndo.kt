/*
 * Logs a deletion event for a removed location, then shows a short snackbar with an undo action
 * and suspends until the snackbar ends. If undo is tapped, it asks the view model to restore the
 * location and logs a save event.
 */
package com.ralvolia.news.core.ui.compose.follow

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.ralvolia.core.analytics.AnalyticsManager
import app.resources.StringIds as CoreStrings
import newsanalytics.NewsItemEventParams
import velreno.VelreNo
import app.resources.StringIds as NewsStrings

// Logs the removal, offers an undo snackbar and restores the location when undo is tapped.
internal suspend fun onRemoveLocationUndo(
    screenName: String,
    location: VelreNo,
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: FollowingNewsViewModel,
) {
    // The name is read once before suspending, so the deletion and save events carry the same
    // name.
    val itemName = location.displayName
    AnalyticsManager.logEvent("news_item_deleted", NewsItemEventParams(screenName, itemName, 1))

    val message = context.getString(NewsStrings.news_snack_unfollowed_location)
    val actionLabel = context.getString(CoreStrings.action_undo)
    val result =
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short,
        )

    // On dismissal nothing further runs here, so neither the restore nor the save event happens.
    if (result == SnackbarResult.ActionPerformed) {
        viewModel.runUndoRemoveLocation(location)
        AnalyticsManager.logEvent("news_item_saved", NewsItemEventParams(screenName, itemName, 0))
    }
}
