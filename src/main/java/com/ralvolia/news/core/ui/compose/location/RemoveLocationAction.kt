/*
 * Deletes one saved location on the IO dispatcher and records an analytics event with the screen
 * name and the location's display name.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.lifecycle.viewModelScope
import com.ralvolia.core.analytics.AnalyticsManager
import velreno.VelreNo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RemoveLocationAction(
    private val viewModel: ManageLocationsViewModel,
    private val location: VelreNo,
    private val screenName: String
) : Function0<Unit> {
    override fun invoke() {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.repository.deleteLocation(location)
        }
        // launch returns at once, so the event is logged before the deletion finishes, and whether
        // or not it succeeds.
        AnalyticsManager.logEvent(
            "news_item_deleted",
            mapOf("screen_name" to screenName, "item_name" to location.displayName)
        )
    }
}
