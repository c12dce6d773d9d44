/*
 * Stores trending search strings as a string set in a Preferences DataStore. observeSearches maps
 * each stored snapshot to a list, and saveSearches replaces the whole set, so observers receive
 * the new values when the store next emits.
 */
package com.ralvolia.core.google.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

object TrendingSearchStore {

    private val TRENDING_SEARCHES_KEY = stringSetPreferencesKey("trending_searches")

    fun observeSearches(context: Context): Flow<List<String>> {
        return context.dataStore.data
            .map { preferences -> preferences[TRENDING_SEARCHES_KEY]?.toList() ?: emptyList() }
            .catch { e ->
                // A failed read falls back to an empty list; other errors propagate
                if (e is IOException) {
                    emit(emptyList())
                } else {
                    throw e
                }
            }
    }

    /**
     * runCatching turns a failed write into Result.failure instead of throwing, and a success
     * carries the updated Preferences.
     */
    suspend fun saveSearches(context: Context, list: List<String>): Result<Preferences> {
        return kotlin.runCatching {
            context.dataStore.edit { trendingSearches ->
                trendingSearches[TRENDING_SEARCHES_KEY] = list.toSet()
            }
        }
    }
}
