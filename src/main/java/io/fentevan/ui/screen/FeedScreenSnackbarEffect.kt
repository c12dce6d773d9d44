package io.fentevan.ui.screen

import androidx.compose.material3.SnackbarHostState
import io.fentevan.viewmodel.FeedUiState
import io.fentevan.viewmodel.FeedViewModel
import kotlinx.coroutines.flow.update

/** Shows the current feed error in a snackbar, then clears it from the state. */
internal suspend fun showFeedError(
    feedState: FeedUiState,
    snackbarHostState: SnackbarHostState,
    feedViewModel: FeedViewModel,
) {
    val error = feedState.error ?: return
    snackbarHostState.showSnackbar(error)
    // showSnackbar suspends until dismissal, so the error is cleared only then. Cancellation first
    // leaves it set.
    feedViewModel.mutableUiState.update { it.copy(error = null) }
}
