/*
 * Starts two coroutines in the receiver scope that copy customization and trending-search flow
 * values into their states, returning right after launching them.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import android.content.Context
import androidx.compose.runtime.MutableState
import com.ralvolia.core.google.data.TrendingSearchStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.collectGlanceState(
    widget: AbsSearchInfoAppWidget,
    customization: MutableState<Any?>,
    context: Context,
    trendingSearches: MutableState<Any?>
) {
    launch {
        widget.customizationFlow.collect(WidgetStateCollector(customization, 0))
    }
    launch {
        // Mode 1 keeps only the first two searches, or null.
        TrendingSearchStore.observeSearches(context).collect(WidgetStateCollector(trendingSearches, 1))
    }
}
