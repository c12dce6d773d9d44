package com.ralvolia.news.core.ui.compose.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.fentevan.domain.usecase.FilteredArticlesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DeferredArticleViewModel(private val filteredArticles: FilteredArticlesUseCase) :
    ViewModel() {
    /**
     * Holds at most 4 unread results; trySend drops a result when full or closed.
     */
    private val channel = Channel<PageData>(capacity = 4)

    /**
     * Each result reaches only one collector, even with several collectors.
     */
    val articles = channel.receiveAsFlow()

    fun loadArticleInternal(data: String, canRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = filteredArticles(
                keyword = data,
                refresh = canRefresh,
            )
            channel.trySend(result)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the flow for collectors once buffered results are read.
        channel.close()
    }
}
