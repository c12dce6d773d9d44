package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * Receiver of the search info home widget; subclasses name the Glance widget it renders.
 */
abstract class AbsSearchInfoAppWidgetReceiver : GlanceAppWidgetReceiver() {

    abstract val appWidget: GlanceAppWidget

    override val glanceAppWidget: GlanceAppWidget
        get() = appWidget
}
