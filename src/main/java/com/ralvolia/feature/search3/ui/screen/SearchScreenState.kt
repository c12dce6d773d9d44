package com.ralvolia.feature.search3.ui.screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvolia.feature.search3.data.repository.SearchConfigRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SearchScreenState(
    application: Application,
    searchConfigRepository: SearchConfigRepository,
) : AndroidViewModel(application) {
    /**
     * BUFFERED lets trySend succeed without suspending until the buffer fills. receiveAsFlow hands
     * each event to one collector only.
     */
    val events = Channel<ScreenMarker>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Events sent while the buffer is full are dropped, because the trySend result is ignored.
     */
    fun sendEvent(event: ScreenMarker) = events.trySend(event).let { }
}
