package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.X2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import binding.TextBindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps the app content in TextBindingAdapters.wrapContent and forwards all nine captured values
 * unchanged.
 */
public final class NotesListContent2 implements Function2 {
    public final EetNotesListActivity activity;
    public final h0_2 sortState$delegate;
    public final h0_2 queryState$delegate;
    public final h0_2 displayModeState$delegate;
    public final X2 scaffoldState;
    public final e1_2 lazyListState;
    public final h0_2 selectedState$delegate;
    public final h0_2 snackbarState$delegate;
    public final CoroutineScope coroutineScope;

    /**
     * Filled by position from NotesActivityContent. There, sortState receives the display-mode
     * holder, queryState the Boolean expanded holder, displayModeState the sort holder, and
     * lazyListState the collected notes.
     */
    public NotesListContent2(EetNotesListActivity activity, h0_2 sortState, h0_2 queryState, h0_2 displayModeState, X2 scaffoldState, h0_2 lazyListState, h0_2 selectedState, h0_2 snackbarState, CoroutineScope coroutineScope) {
        this.activity = activity;
        this.sortState$delegate = sortState;
        this.queryState$delegate = queryState;
        this.displayModeState$delegate = displayModeState;
        this.scaffoldState = scaffoldState;
        this.lazyListState = lazyListState;
        this.selectedState$delegate = selectedState;
        this.snackbarState$delegate = snackbarState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        p_2 skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            // Arguments are reordered to match NotesAppContent's constructor, which takes the
            // scaffold state first.
            TextBindingAdapters.wrapContent(androidx.compose.runtime.internal.b_2.e(738450080, new NotesAppContent(this.scaffoldState,
                    this.sortState$delegate, this.queryState$delegate, this.displayModeState$delegate, this.selectedState$delegate,
                    this.snackbarState$delegate, this.lazyListState, this.activity, this.coroutineScope), composer), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
