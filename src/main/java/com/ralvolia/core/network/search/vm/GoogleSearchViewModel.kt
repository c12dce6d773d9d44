/*
 * Exposes the device's country code and a stream of search suggestions to the UI. Suggestions load
 * on the IO dispatcher, and the view model's scope is passed to the suggest API.
 */
package com.ralvolia.core.network.search.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import searchapi.GoogleSearchSuggestApi
import searchapi.GoogleSearchTrendsApi
import java.util.Locale
import kotlinx.coroutines.Dispatchers

class GoogleSearchViewModel(
    val googleSearchSuggestApi: GoogleSearchSuggestApi,
    val googleSearchTrendsApi: GoogleSearchTrendsApi,
) : ViewModel() {
    /**
     * Read once at construction, so a later change to the default locale is not reflected.
     */
    val country: String = Locale.getDefault().country
    val suggestions: LiveData<List<String>> = liveData(Dispatchers.IO) { emitAll(googleSearchSuggestApi.loadSuggestions(viewModelScope)) }
}
