/*
 * Deletes the saved history rows whose display1 column equals the given text, using the content
 * resolver on the IO dispatcher.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application

import androidx.lifecycle.viewModelScope

import io.ktor.util.pipeline.i_2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

fun SearchHistoryViewModel.deleteSuggestion(suggestion: String) {
    viewModelScope.launch(Dispatchers.IO) {
        runCatching {
            // The text is bound as a selection argument, so quotes in a query need no escaping;
            // failures are logged, not thrown.
            getApplication<Application>().contentResolver.delete(
                i_2.u(getApplication<Application>()),
                "display1 = ?",
                arrayOf(suggestion)
            )
        }.onFailure { Timber.e(it, "deleteSuggestion: ${it.message}") }
    }
}
