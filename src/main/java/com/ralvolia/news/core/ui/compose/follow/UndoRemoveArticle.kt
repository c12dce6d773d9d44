/*
 * Suspends while a short snackbar with an undo action is shown. If undo is tapped, the article
 * goes back into the view model's list and is saved again.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.UiStateSuccess
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.article.model.Article

internal suspend fun undoRemoveArticle(
  snackbarHostState: SnackbarHostState,
  removedMessage: String,
  undoLabel: String,
  viewModel: SavedArticlesViewModel,
  updatedArticle: Article,
  index: Int,
) {
  val result =
    snackbarHostState.showSnackbar(
      message = removedMessage,
      actionLabel = undoLabel,
      duration = SnackbarDuration.Short,
    )
  if (result == SnackbarResult.ActionPerformed) {
    viewModel.mutableState.update {
      // Loading or error states stay unchanged, but the save below still runs.
      if (it !is UiStateSuccess) return@update it
      // Clamped to 0..size so the insert works even if the list shrank, for example index 5 into 3
      // items appends at 3.
      UiStateSuccess(it.data.toMutableList().apply { add(index.coerceIn(0, size), updatedArticle) })
    }
    // Launched in viewModelScope, so the save runs separately from the caller's coroutine.
    viewModel.viewModelScope.launch { viewModel.saveArticleOnIo(updatedArticle) }
  }
}
