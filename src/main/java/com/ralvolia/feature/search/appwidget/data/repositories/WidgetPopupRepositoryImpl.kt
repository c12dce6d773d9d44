/*
 * Stores in a Preferences DataStore the time the widget-pin popup was last shown, and decides from
 * it whether to show the popup again. The popup is never shown where the launcher cannot pin
 * widgets. Otherwise it is shown when isRateLimited, given the stored time and a two-day period,
 * returns false.
 */
package com.ralvolia.feature.search.appwidget.data.repositories

import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import domain.WidgetPopupRepository

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod

import ratelimit.isRateLimited

class WidgetPopupRepositoryImpl(private val context: Context) : WidgetPopupRepository {
    private val Context.dataStore by preferencesDataStore("non_sad_widget_popup")
    private val lastPopupTsKey = longPreferencesKey("launcher.appwidget.last_popup_ts")

    override suspend fun onWidgetPopupShown() {
        // Write failures are swallowed, so recording the popup never throws to the caller.
        kotlin.runCatching {
            context.dataStore.edit {
                it[lastPopupTsKey] = System.currentTimeMillis()
            }
        }
    }

    override fun shouldShowWidgetPopup(): Boolean {
        if (!AppWidgetManager.getInstance(context).isRequestPinAppWidgetSupported) return false

        // A missing key, an empty flow or a read error all give null, which becomes 0L below.
        val lastShownDate = runCatching {
            // Blocks the calling thread until the DataStore emits its first value.
            runBlocking {
                context.dataStore.data.map { it[lastPopupTsKey] }.firstOrNull()
            }
        }.getOrNull()

        // Only show again once the two-day period since the last popup is over
        return (lastShownDate ?: 0L).isRateLimited(DateTimePeriod(days = 2)) == false
    }
}
