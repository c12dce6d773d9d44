/*
 * Mirrors a flow of sort choices into Compose state, one value per emission.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SortByCollector implements FlowCollector {
    public final MutableState sortBy;

    public SortByCollector(MutableState mutableState) {
        this.sortBy = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        // Any emitted value that is not a NotesSortViewModel.SortBy makes this cast throw
        // ClassCastException; null passes the cast.
        this.sortBy.setValue((NotesSortViewModel.SortBy) value);
        return Unit.INSTANCE;
    }
}
