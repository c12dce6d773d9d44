/*
 * Clears the refreshing flag once the articles state is no longer a LoadingState; while loading,
 * the flag is left untouched.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvolia.core.ui.state.LoadingState

internal suspend fun resetRefreshing(articlesState: State<*>, isRefreshing: MutableState<Boolean>) {
    if (articlesState.value !is LoadingState<*>) isRefreshing.value = false
}
