/*
 * Records a submitted query as a recent search suggestion through SearchRecentSuggestions, off the
 * main thread in the view model's scope.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.provider.SearchRecentSuggestions

import androidx.lifecycle.viewModelScope

import io.ktor.util.pipeline.i_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

fun SearchHistoryViewModel.saveSuggestion(suggestion: String) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            // Same constructor arguments as clearSearchHistory, so both act on the same history;
            // the null second argument stores no second display line, and errors are logged only.
            SearchRecentSuggestions(
                getApplication<Application>(),
                i_2.s(getApplication<Application>()),
                1
            ).saveRecentQuery(
                suggestion, null
            )
        }.onFailure { Timber.e(it, "saveSuggestion: ${it.message}") }
    }
}
