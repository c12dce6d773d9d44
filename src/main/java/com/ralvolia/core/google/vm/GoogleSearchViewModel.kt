/*
 * Exposes search suggestions as LiveData: each call to suggestions runs an IO block that emits
 * Loading and then either ErrorState with the thrown exception or NetworkSuccess with the parsed
 * entries. Request and parsing both sit inside runCatching, so a failure ends as ErrorState, not a
 * crash; the init trends block follows the same pattern.
 */
package com.ralvolia.core.google.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import googlesearch.GoogleSearchSuggestApi
import googlesearch.GoogleSearchTrendsApi
import kotlinx.coroutines.Dispatchers
import org.json.JSONArray
import java.util.Locale

internal class GoogleSearchViewModel(
        private val googleSearchSuggestApi: GoogleSearchSuggestApi,
        private val googleSearchTrendsApi: GoogleSearchTrendsApi
) : ViewModel() {

    /**
     * Country code of the default locale, read once when the view model is created and sent with
     * the trends request.
     */
    private val locale = Locale.getDefault().country

    init {
        val trending = liveData(Dispatchers.IO) {
            emit(Loading(null))

            val result = runCatching {
                googleSearchTrendsApi.trends(locale).execute().body()?.channel?.items
            }

            result.exceptionOrNull()?.let {
                // Returning here ends the block, so a failed call emits Loading then ErrorState
                // and never NetworkSuccess.
                return@liveData emit(ErrorState(it, null))
            }

            emit(NetworkSuccess(result.getOrNull()))
        }
    }

    fun suggestions(query: String): LiveData<NetworkResult<Array<String>?>> =
        liveData(Dispatchers.IO) {
            emit(Loading(null))

            val result = runCatching {
                // A null body gives a null result, which is still emitted as NetworkSuccess with
                // null data.
                googleSearchSuggestApi.suggest(query = query).execute().body()?.string()?.let {
                    // The suggestions are the element at index 1 of the top-level array; a body
                    // that is not shaped this way throws JSONException, which runCatching turns
                    // into ErrorState.
                    parseSuggestions(JSONArray(it).getJSONArray(1))
                }
            }

            result.exceptionOrNull()?.let {
                return@liveData emit(ErrorState(it, null))
            }

            emit(NetworkSuccess(result.getOrNull()))
        }

    /**
     * Each entry is read with getString, so it comes back as a plain string and any comma
     * inside it stays part of that entry.
     */
    private fun parseSuggestions(array: JSONArray): Array<String> = array
        .let { json -> Array(json.length()) { json.getString(it) } }

}
