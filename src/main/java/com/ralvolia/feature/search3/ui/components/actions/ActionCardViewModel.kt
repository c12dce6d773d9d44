/*
 * Exposes one ActionCard as a StateFlow of ActionCardState, built once from the card when the view
 * model is created. The flow is tied to viewModelScope, so it lives as long as the view model.
 */
package com.ralvolia.feature.search3.ui.components.actions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.ui.state.toUiStateFlow
import com.ralvolia.feature.search3.data.model.ActionCard
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

internal class ActionCardViewModel(
    actionCard: ActionCard,
) : ViewModel() {

    // Holds the card's initial state; the flow itself emits no updates.
    val actionCardState: StateFlow<ActionCardState> =
        flow<ActionCardState> {
        }.toUiStateFlow(viewModelScope, initialValue = ActionCardState(actionCard))
}
