package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.X2;
import androidx.compose.material3.n2_2;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Lays out the notes screen: top bar, snackbar host, floating button and list body, all built from
 * the values captured here.
 */
public final class NotesScreenContent implements Function2 {
    public final h0_2 queryState$delegate;
    public final h0_2 sortState$delegate;
    public final EetNotesListActivity activity;
    public final h0_2 displayModeState$delegate;
    public final X2 scaffoldState;
    public final e1_2 selectedState$delegate;
    public final h0_2 snackbarState$delegate;
    public final h0_2 lazyListState;
    public final CoroutineScope coroutineScope;

    /**
     * Parameters are bound by position, not name. The seventh is the only slot typed e1_2, and
     * callers must supply that type there.
     */
    public NotesScreenContent(X2 scaffoldState, h0_2 queryState, h0_2 sortState, h0_2 displayModeState, h0_2 snackbarState, h0_2 lazyListState, e1_2 selectedState, EetNotesListActivity activity, CoroutineScope coroutineScope) {
        this.queryState$delegate = queryState;
        this.sortState$delegate = sortState;
        this.activity = activity;
        this.displayModeState$delegate = displayModeState;
        this.scaffoldState = scaffoldState;
        this.selectedState$delegate = selectedState;
        this.snackbarState$delegate = snackbarState;
        this.lazyListState = lazyListState;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        p_2 skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            EetNotesListActivity activity = this.activity;
            androidx.compose.runtime.internal.a_2 topBar = androidx.compose.runtime.internal.b_2.e(872925084,
                    new NotesScaffoldContent(this.queryState$delegate, this.sortState$delegate, activity, this.displayModeState$delegate), composer);
            // The snackbar host and the floating button use the same NotesContentLambda class.
            // Only their first and second arguments tell them apart.
            androidx.compose.runtime.internal.a_2 snackbarHost = androidx.compose.runtime.internal.b_2.e(-786372902,
                    new NotesContentLambda(this.scaffoldState, 2), composer);
            androidx.compose.runtime.internal.a_2 floatingActionButton = androidx.compose.runtime.internal.b_2.e(-1616021895,
                    new NotesContentLambda(activity, 3), composer);
            // The list body gets selection, snackbar, query, list state, scope and scaffold state.
            // The top bar gets query, sort and display mode.
            n2_2.a(null, topBar, null, snackbarHost, floatingActionButton, 0, 0L, 0L, null,
                    androidx.compose.runtime.internal.b_2.e(1393862321, new NotesListContent(activity, this.selectedState$delegate,
                    this.snackbarState$delegate, this.queryState$delegate, this.lazyListState, this.coroutineScope, this.scaffoldState), composer),
                    composer, 805334064, 485);
        }
        return Unit.INSTANCE;
    }
}
