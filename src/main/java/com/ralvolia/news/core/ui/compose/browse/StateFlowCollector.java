/*
 * Flow collector that writes each emitted UiState into the view model's sourcesState, so each
 * emission replaces the value held there.
 */
package com.ralvolia.news.core.ui.compose.browse;

import com.ralvolia.core.ui.state.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class StateFlowCollector implements FlowCollector {

    public final BrowseSourcesViewModel viewModel;

    public StateFlowCollector(BrowseSourcesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Every emitted value must be a UiState, or this cast throws ClassCastException.
        UiState uiState = (UiState)value;
        this.viewModel.sourcesState.setValue(uiState);
        return Unit.INSTANCE;
    }
}
