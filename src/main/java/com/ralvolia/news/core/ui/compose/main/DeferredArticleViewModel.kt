package com.ralvolia.news.core.ui.compose.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DeferredArticleViewModel(internal val filteredArticles: FilteredArticlesUseCase) :
    ViewModel() {
    /**
     * Holds at most 4 unread results; trySend drops a result when full or closed.
     */
    internal val channel = Channel<NewsTabKey>(capacity = 4)

    /**
     * Each result reaches only one collector, even with several collectors.
     */
    val articles = channel.receiveAsFlow()

    /**
     * Loads the article and sends an OpenDirectly (openDirectly) or ShowDialog event, or an Error
     * event when loading fails.
     */
    fun loadArticle(articleId: String, openDirectly: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            loadArticleInternal(articleId, openDirectly)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the flow for collectors once buffered results are read.
        channel.close()
    }
}
