/*
 * Records a widget launch by inserting or incrementing the repository row for the component and
 * the item's user type; errors are logged and not rethrown.
 */
package com.ralvolia.feature.mru.appwidget

import android.content.ComponentName
import timber.log.Timber

internal suspend fun MruAppWidget.insertMruEntry(
    componentName: ComponentName,
    item: MruAppWidgetItem,
) {
    runCatching {
        mruRepository.insertOrIncrement(
            componentName = componentName,
            userType = item.entry.userType,
        )
    }.onFailure { error ->
        Timber.e(error, "provideContent: failed to insert or increment: ${error.message}")
    }
}
