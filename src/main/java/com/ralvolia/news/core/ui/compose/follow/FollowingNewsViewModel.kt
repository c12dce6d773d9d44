/*
 * Holds a UiState of FollowingState that starts at LoadingState(null) and is exposed read-only as
 * state. The init block launches observeFollowing in viewModelScope, so that work ends when the
 * view model is cleared.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import velreno.api.LocationRepository

class FollowingNewsViewModel(
    val manageArticle: ArticleStateUseCase,
    val manageSource: SourcePreferencesUseCase,
    val locationRepository: LocationRepository,
) : ViewModel() {

    val mutableState = MutableStateFlow<UiState<FollowingState>>(LoadingState(null))
    val state = mutableState.asStateFlow()

    init {
        // Launched at construction, so it starts without waiting for any collector of state.
        viewModelScope.launch {
            observeFollowing()
        }
    }
}
