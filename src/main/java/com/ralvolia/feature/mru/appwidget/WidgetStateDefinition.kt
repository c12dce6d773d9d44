package com.ralvolia.feature.mru.appwidget

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.glance.state.GlanceStateDefinition
import java.io.File

/**
 * State of the MRU widget: the read-only [MruAppWidgetDataStore] over the widget's repository.
 * Nothing is written to disk, so the location is a file that is never created.
 */
class WidgetStateDefinition(
    private val widget: MruAppWidget,
) : GlanceStateDefinition<List<MruAppWidgetItem>> {

    override suspend fun getDataStore(context: Context, fileKey: String): DataStore<List<MruAppWidgetItem>> =
        MruAppWidgetDataStore(context, widget.mruRepository)

    override fun getLocation(context: Context, fileKey: String): File =
        File(context.filesDir, "datastore/$fileKey")
}
