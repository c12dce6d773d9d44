package com.ralvolia.feature.search3.ui.screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.config.RemoteConfig
import app.di3.KoinOwner
import koin.KoinApp
import app.feed.config.FeedParamsHolder
import io.fentevan.api.FeedParams
import io.fentevan.repository.FeedRepositoryImpl
import io.fentevan.viewmodel.FeedUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.input.KoinContainer

class NewsContentViewModel(
    application: Application,
    internal val feedRepository: FeedRepositoryImpl,
) : AndroidViewModel(application), KoinOwner {
    override fun getKoin(): KoinApp = KoinContainer.koin()

    /**
     * A missing or empty string, a decode exception or a blank feedId or appToken all fall back to
     * FeedParamsHolder.feedParams.
     */
    internal val feedParams: FeedParams = runCatching {
        val cache = RemoteConfig.getPreferences(application)
            .getString("search3_news_feed_params", null)
        cache?.takeIf { it.isNotEmpty() }
            ?.let { Json.decodeFromString(FeedParams.serializer(), it) }
            ?.takeIf { it.feedId.isNotEmpty() && it.appToken.isNotEmpty() }
    }.getOrNull() ?: FeedParamsHolder.feedParams

    internal val _mutableState = MutableStateFlow<FeedUiState>(value = FeedUiState())
    val uiState: StateFlow<FeedUiState> = _mutableState.asStateFlow()

    init {
        // The first page is requested as soon as the ViewModel is created.
        loadFirstPage()
    }

    fun loadFirstPage() {
        // Calls made while the state reports loading return without starting a second fetch.
        if (_mutableState.value.isLoading) return
        viewModelScope.launch { loadFirstPageBody() }
    }

    /**
     * Loads the page at the last next link and appends it. Calls made while a page is loading, or
     * when there is no next link, return without fetching.
     */
    fun loadMore() {
        val currentState = _mutableState.value
        if (currentState.isLoadingMore || currentState.nextLink == null) return
        viewModelScope.launch { loadNextPageBody(currentState) }
    }

    fun reset() {
        // The state is replaced first, so the guard in loadFirstPage checks the fresh state's
        // loading flag rather than the old one.
        _mutableState.update { FeedUiState() }
        loadFirstPage()
    }
}
