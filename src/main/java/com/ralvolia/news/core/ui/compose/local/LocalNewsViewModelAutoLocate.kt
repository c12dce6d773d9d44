/*
 * Finds the device location once, off the main thread, then clears any manual selection and loads
 * the first page of 40 articles for that location.
 */
package com.ralvolia.news.core.ui.compose.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalNewsViewModel.autoLocate() {
    if (defaultLocation.value == null) {
        val location = withContext(Dispatchers.IO) {
            locateFromDataSource()
        }
        defaultLocation.value = location
    }

    selectedLocation.value = null
    val target = selectedLocation.value ?: defaultLocation.value

    // When no location could be found, nothing is loaded.
    target?.let {
        loadFirstPage(LocalRequest(it, 40, 1))
    }
}
