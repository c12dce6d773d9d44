package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.h0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SortByCollector implements FlowCollector {
    public final h0_2 sortBy;

    public SortByCollector(h0_2 mutableState) {
        this.sortBy = mutableState;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        this.sortBy.setValue((NotesSortViewModel.SortBy) value);
        return Unit.INSTANCE;
    }
}
