/*
 * Saves or unsaves a location from the preview screen. The choice depends on isSaved, which is
 * fixed when the action is built. Repository writes run on the IO dispatcher, and a matching
 * analytics event is logged.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.viewModelScope
import com.ralvolia.core.analytics.AnalyticsManager
import velreno.VelreNo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleSavedLocationAction(
    private val isSaved: Boolean,
    private val savedLocation: VelreNo?,
    private val viewModel: PreviewLocationViewModel,
    private val location: VelreNo
) : Function0<Unit> {
    override fun invoke() {
        when {
            // The stored entry savedLocation is what gets deleted, while the event names
            // location's display name.
            isSaved && savedLocation != null -> {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.repository.deleteLocation(savedLocation) }
                AnalyticsManager.logEvent("news_item_deleted", mapOf("screen_name" to "preview_location", "item_name" to location.displayName))
            }
            else -> if (!isSaved) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.repository.insertLocation(location) }
                AnalyticsManager.logEvent("news_item_saved", mapOf("screen_name" to "preview_location", "item_name" to location.displayName))
            }
        }
    }
}
