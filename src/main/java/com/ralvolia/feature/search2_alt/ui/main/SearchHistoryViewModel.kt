/*
 * Reads and writes the search history through one content address, i_2.u. Reads go through
 * ContentUriLiveData with a ContentFetcher. Each write runs on the IO dispatcher in
 * viewModelScope, so it is cancelled if the view model is cleared before it runs.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.content.ContentValues
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import io.ktor.util.pipeline.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class SearchHistoryViewModel(application: Application) : AndroidViewModel(application) {

    val history = ContentUriLiveData(
        application,
        i_2.u(application),
        ContentFetcher(application)
    )

    fun clearSearchHistory() {
        Timber.d("clearSearchHistory: ")
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            // Passing no selection deletes every history row.
            app.contentResolver.delete(i_2.u(app), null, null)
        }
    }

    fun deleteSuggestion(suggestion: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            // Matches display1 exactly, so every row with this text is removed, duplicates
            // included.
            app.contentResolver.delete(i_2.u(app), "display1 = ?", arrayOf(suggestion))
        }
    }

    fun saveSuggestion(suggestion: String) {
        Timber.d("saveSuggestion: $suggestion")
        viewModelScope.launch(Dispatchers.IO) {
            val app = getApplication<Application>()
            val values = ContentValues().apply {
                // display1 is the column that ContentFetcher reads back.
                put("display1", suggestion)
                put("query", suggestion)
                // ContentFetcher sorts on this timestamp in descending order, so the newest save
                // is listed first.
                put("date", System.currentTimeMillis())
            }
            app.contentResolver.insert(i_2.u(app), values)
        }
    }
}
