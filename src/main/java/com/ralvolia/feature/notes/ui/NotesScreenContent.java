/*
 * Builds the notes list scaffold and passes four slots to NoteEditScaffold.NotesListScaffold. The
 * top bar comes from NotesScaffoldContent, the snackbar host and floating action button from
 * NotesContentLambda with kinds 2 and 3, and the body from NotesListContent. Each slot is a
 * remembered composable lambda with its own fixed key, so the scaffold keeps the same lambda
 * objects while their captured values are refreshed each pass. The snackbar host gets only the
 * SnackbarHostState and the button gets only the activity.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotesScreenContent implements Function2 {
    public final MutableState queryState$delegate;
    public final MutableState sortState$delegate;
    public final EetNotesListActivity activity;
    public final MutableState displayModeState$delegate;
    public final SnackbarHostState scaffoldState;
    public final State selectedState$delegate;
    public final MutableState snackbarState$delegate;
    public final MutableState lazyListState;
    public final CoroutineScope coroutineScope;

    /**
     * Parameters are bound by position, not name. The seventh is the only slot typed State, and
     * callers must supply that type there.
     */
    public NotesScreenContent(SnackbarHostState scaffoldState, MutableState queryState, MutableState sortState, MutableState displayModeState, MutableState snackbarState, MutableState lazyListState, State selectedState, EetNotesListActivity activity, CoroutineScope coroutineScope) {
        // Traced from NotesActivityContent through NotesAppContent: queryState holds the
        // display-mode state, sortState the Boolean starting false and displayModeState the
        // sort-by state. snackbarState holds that class's selectedState, lazyListState its
        // snackbarState, and selectedState the collected notes state.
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
        Composer composer = (Composer) o;
        Composer skippingComposer;
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            EetNotesListActivity activity = this.activity;
            ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(872925084, true,
                    new NotesScaffoldContent(this.queryState$delegate, this.sortState$delegate, activity, this.displayModeState$delegate), composer, 54);
            ComposableLambda snackbarHost = ComposableLambdaKt.rememberComposableLambda(-786372902, true,
                    new NotesContentLambda(this.scaffoldState, 2), composer, 54);
            ComposableLambda floatingActionButton = ComposableLambdaKt.rememberComposableLambda(-1616021895, true,
                    new NotesContentLambda(activity, 3), composer, 54);
            // NotesListContent receives the activity, then selectedState, snackbarState,
            // queryState, lazyListState, the scope and scaffoldState in that order. The
            // SnackbarHostState therefore reaches both the body and the snackbar host as one
            // instance.
            NoteEditScaffold.NotesListScaffold(topBar, snackbarHost, floatingActionButton,
                    ComposableLambdaKt.rememberComposableLambda(1393862321, true, new NotesListContent(activity, this.selectedState$delegate,
                    this.snackbarState$delegate, this.queryState$delegate, this.lazyListState, this.coroutineScope, this.scaffoldState), composer, 54),
                    composer, 0);
        }
        return Unit.INSTANCE;
    }
}
