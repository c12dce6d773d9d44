/*
 * Clears the refresh flag once the articles state is no longer loading.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState

@Composable
internal fun ArticlesRefreshEffect(
    articlesState: State<UiState<*>>,
    isRefreshing: MutableState<Boolean>
) {
    // The effect reruns for each new state value, and a loading state leaves the flag set.
    LaunchedEffect(articlesState.value) {
        if (articlesState.value !is LoadingState<*>) isRefreshing.value = false
    }
}
