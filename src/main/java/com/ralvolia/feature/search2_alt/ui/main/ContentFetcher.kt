/*
 * Turns the history rows that a ContentResolver returns for the i_2.u address into
 * SearchHistorySuggestItem values. Because the class is a function from ContentResolver to a list,
 * SearchHistoryViewModel can hand an instance to ContentUriLiveData as its loader.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.app.Application
import android.content.ContentResolver
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import io.ktor.util.pipeline.i_2

class ContentFetcher : (ContentResolver) -> List<SearchHistorySuggestItem> {

    private val application: Application

    constructor(application: Application) {
        this.application = application
    }

    // Reads at most six recent searches, newest first.
    override fun invoke(cr: ContentResolver): List<SearchHistorySuggestItem> {
        val list = mutableListOf<SearchHistorySuggestItem>()
        // A null cursor skips the block and gives an empty list, and use closes the cursor even if
        // reading fails.
        cr.query(i_2.u(application), null, null, null, "date DESC")
            ?.use { cursor ->
                if (cursor.moveToFirst() && !cursor.isAfterLast) {
                    val columnIndex = cursor.getColumnIndex("display1")
                    do {
                        list += SearchHistorySuggestItem(cursor.getString(columnIndex))
                    } while (cursor.moveToNext() && list.size < 6)
                }
            }
        return list
    }
}
