/*
 * Holds a UiState of the saved article list that starts at LoadingState(null) and is exposed
 * read-only as state; init launches observeArticles in viewModelScope.
 */
package com.ralvolia.news.core.ui.compose.follow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiState
import io.fentevan.domain.usecase.ArticleStateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.article.model.Article

class SavedArticlesViewModel(val manageArticle: ArticleStateUseCase) : ViewModel() {

    /**
     * No replay and one extra buffer slot: tryEmit succeeds for one pending value while collectors
     * lag, but values sent with no collector are lost.
     */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val mutableState = MutableStateFlow<UiState<List<Article>>>(LoadingState<List<Article>>(null))
    val state = mutableState.asStateFlow()

    init {
        viewModelScope.launch {
            observeArticles()
        }
    }
}
