package com.ralvolia.news.core.appwidget.searchinfo

import androidx.glance.ImageProvider
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.Customization
import kotlinx.coroutines.flow.FlowCollector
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
