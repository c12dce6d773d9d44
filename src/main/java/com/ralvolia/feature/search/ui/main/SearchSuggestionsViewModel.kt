/*
 * Turns query text into a suggestion list. Sources are grouped by priority, and the first group in
 * which any source returns suggestions is chosen. That group's suggestions are then flattened into
 * one list and emitted.
 */
package com.ralvolia.feature.search.ui.main

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import suggestion.SuggestionSource

class SearchSuggestionsViewModel(
    application: Application,
    val suggestionSources: Array<SuggestionSource>,
) : AndroidViewModel(application) {

    private val queryInput = MutableLiveData<String>()

    val suggestions = queryInput.switchMap { queryData ->
        liveData {
            // A null or empty query clears the list without consulting any source.
            if (queryData.isNullOrEmpty()) emit(emptyList())
            else {
                // grouping suggestions by priority
                val groupedSuggestion = suggestionSources
                    .groupBy { it.priority }
                    .values.firstOrNull {
                        // groupBy keeps groups in the order their priority first appears in
                        // suggestionSources, so "first" means earliest in the array, not lowest or
                        // highest priority. The sources in the chosen group are asked for
                        // suggestions here and again in flatMap below.
                        it.any { ss -> ss.getSuggestions(queryData).isNotEmpty() }
                    }
                // update groupedSuggestion priority to 10
                groupedSuggestion?.onEach { item -> item.priority = 10 }
                    ?.flatMap { it.getSuggestions(queryData) }?.also {
                        // When no group has suggestions, an empty list is emitted so observers
                        // clear the previous list.
                        emit(it)
                    } ?: emit(emptyList())
            }
        }
    }
}
