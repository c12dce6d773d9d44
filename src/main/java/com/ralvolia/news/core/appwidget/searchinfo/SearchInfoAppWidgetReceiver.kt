/*
 * Binds the abstract search-info widget receiver to one SearchInfoAppWidget, created when the
 * receiver instance is constructed.
 */
package com.ralvolia.news.core.appwidget.searchinfo

import androidx.glance.appwidget.GlanceAppWidget
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidgetReceiver

class SearchInfoAppWidgetReceiver : AbsSearchInfoAppWidgetReceiver() {

    override val appWidget: GlanceAppWidget = SearchInfoAppWidget()
}
