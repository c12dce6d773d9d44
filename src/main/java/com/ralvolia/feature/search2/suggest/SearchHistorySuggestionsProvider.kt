/*
 * Looks up past searches containing the query through a content provider and turns the display1
 * column of each row into a suggestion. The lookup runs on the IO dispatcher, and use closes the
 * cursor. Rows are read until limit items are kept or the rows run out.
 */
package com.ralvolia.feature.search2.suggest

import android.app.Application
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import io.ktor.util.pipeline.i_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import suggestion.SuggestionProvider

class SearchHistorySuggestionsProvider(
    application: Application,
    override val limit: Int = Int.MAX_VALUE
) : SuggestionProvider {

    private val contentResolver = application.contentResolver
    private val contentUri = i_2.u(application)

    override suspend fun getSuggestions(query: String?, exclude: List<String>, limit: Int): List<SearchHistorySuggestItem> = withContext(Dispatchers.IO) {
        if (query.isNullOrEmpty()) return@withContext listOf()
        val mutableList = mutableListOf<SearchHistorySuggestItem>()
        contentResolver?.query(
            contentUri,
            null,
            "query LIKE ?",
            arrayOf("%${query}%"),
            null
        )?.use {
            if (it.moveToFirst() && !it.isAfterLast) {
                val inex1 = it.getColumnIndex("display1")
                do {
                    val display1 = it.getString(inex1)!!
                    // Skipped rows don't count toward the limit, so reading goes on until limit
                    // items are kept.
                    if (!exclude.contains(display1.lowercase()))
                    mutableList.add(SearchHistorySuggestItem(display1))
                } while (mutableList.size < limit && it.moveToNext())
            }
        }
        return@withContext mutableList
    }
}
