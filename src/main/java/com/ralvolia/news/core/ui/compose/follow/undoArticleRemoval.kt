/*
 * Shows a short snackbar with an undo action after an article is unfollowed and suspends until the
 * snackbar ends. When undo is tapped, it passes the given article back to the view model to
 * restore it.
 */
package com.ralvolia.news.core.ui.compose.follow

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import app.resources.StringIds as CoreStrings
import app.article.model.Article
import app.resources.StringIds as NewsStrings

// Offers an undo snackbar and restores the article when undo is tapped.
internal suspend fun undoArticleRemoval(
    snackbarHostState: SnackbarHostState,
    context: Context,
    viewModel: FollowingNewsViewModel,
    updatedArticle: Article,
) {
    val message =
        context.getString(NewsStrings.news_snack_unfollowed_article)
    val actionLabel = context.getString(CoreStrings.action_undo)
    val result =
        snackbarHostState.showSnackbar(
            message = message,
            actionLabel = actionLabel,
            duration = SnackbarDuration.Short,
        )

    // A dismissed snackbar leaves the removal in place, and nothing is retried.
    if (result == SnackbarResult.ActionPerformed) {
        viewModel.runUndoRemoveArticle(updatedArticle)
    }
}
