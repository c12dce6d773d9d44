package com.ralvolia.news.core.appwidget.searchinfo

import androidx.glance.ImageProvider
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.Customization
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import app.resources.SearchResourceIds

/**
 * Emits exactly one Customization per call, pairing the app icon with the "News" label.
 */
internal suspend fun FlowCollector<Customization>.emitCustomization() {
    emit(value = Customization(
        ImageProvider(SearchResourceIds.feature_search_aw_ic_app),
        "News"
    ))
}

/**
 * The search info widget's customization: a cold flow whose block runs once per collector.
 */
fun searchInfoCustomizationFlow(): Flow<Customization> = flow { emitCustomization() }
