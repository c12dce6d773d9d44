/*
 * Second layer of the notes screen. NotesActivityContent creates it with the activity and eight
 * shared values, and it composes EetTheme around a remembered lambda that builds NotesAppContent.
 * The arguments follow NotesAppContent's own constructor order, which differs from this class's,
 * so each field lands in the NotesAppContent field of the same name.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.core.ui.theme.EetThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Wraps the app content in EetTheme and forwards all nine captured values
 * unchanged.
 */
public final class NotesListContent2 implements Function2 {
    public final EetNotesListActivity activity;
    public final MutableState sortState$delegate;
    public final MutableState queryState$delegate;
    public final MutableState displayModeState$delegate;
    public final SnackbarHostState scaffoldState;
    public final State lazyListState;
    public final MutableState selectedState$delegate;
    public final MutableState snackbarState$delegate;
    public final CoroutineScope coroutineScope;

    /**
     * Values are bound by position. Coming from NotesActivityContent, this sortState holds the
     * display-mode state, queryState the Boolean starting false, displayModeState the sort-by
     * state, scaffoldState the SnackbarHostState and lazyListState the collected notes state.
     */
    public NotesListContent2(EetNotesListActivity activity, MutableState sortState, MutableState queryState, MutableState displayModeState, SnackbarHostState scaffoldState, State lazyListState, MutableState selectedState, MutableState snackbarState, CoroutineScope coroutineScope) {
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
        Composer composer = (Composer) o;
        Composer skippingComposer;
        // When the low two bits of the flags equal 2 and the composer is skipping, EetTheme and
        // everything inside it are left as they were.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            EetThemeKt.EetTheme((Function2) ComposableLambdaKt.rememberComposableLambda(738450080, true, new NotesAppContent(this.scaffoldState,
                    this.sortState$delegate, this.queryState$delegate, this.displayModeState$delegate, this.selectedState$delegate,
                    this.snackbarState$delegate, this.lazyListState, this.activity, this.coroutineScope), composer, 54), composer, 6);
        }
        return Unit.INSTANCE;
    }
}
