/*
 * Builds the widget body. It derives a cell count from the current width, takes that many items
 * from the Glance state list and passes them, with a click handler kept across recompositions, to
 * MruWidgetContent.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.glance.LocalSize
import androidx.glance.LocalState
import com.ralvolia.core.ui.recyclerview.loop.helpers.MruWidgetContent
import timber.log.Timber

@Composable
internal fun MruAppWidgetContent(widget: MruAppWidget, context: Context) {
    val size = LocalSize.current
    val width = size.width
    // One cell per 72dp of widget width
    val cellCount = (width.value / 72).toInt()
    Timber.d("provideContent: width=$width, cellCount = $cellCount")

    val scope = rememberCoroutineScope()
    @Suppress("UNCHECKED_CAST")
    val data = LocalState.current as List<MruAppWidgetItem>
    // The clamp keeps at least one and at most 12 items, so 60dp still shows one.
    val items = data.take(cellCount.coerceIn(1, 12))
    // Builds a new handler only when widget, context or scope changes.
    val onClick = remember(widget, context, scope) {
        MruAppWidgetClickHandler(widget, context, scope)
    }

    MruWidgetContent(widget, items, onClick)
}
