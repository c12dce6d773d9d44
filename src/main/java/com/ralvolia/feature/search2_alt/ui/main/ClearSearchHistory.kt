/*
 * Clears all saved recent queries through SearchRecentSuggestions on the IO dispatcher within the
 * view model's scope.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.provider.SearchRecentSuggestions

import androidx.lifecycle.viewModelScope

import io.ktor.util.pipeline.i_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

fun SearchHistoryViewModel.clearSearchHistory() {
    viewModelScope.launch(Dispatchers.IO) {
        // runCatching keeps a provider error from ending the coroutine with an exception; the
        // failure is only logged.
        runCatching {
            SearchRecentSuggestions(
                getApplication<Application>(),
                i_2.s(getApplication<Application>()),
                1
            ).clearHistory()
        }.onFailure { Timber.e(it, "clearSearchHistory: ${it.message}") }
    }
}
