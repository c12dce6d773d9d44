/*
 * Top app bar content for the notes list. It takes the title composable from NotesListComposables
 * and a remembered actions lambda built from NotesTopBarActions, and passes both to
 * NoteEditScaffold.NotesTopAppBar. The four captured values come from NotesScreenContent. Traced
 * from NotesActivityContent, queryState holds the display-mode state, sortState the Boolean
 * starting false and displayModeState the sort-by state, and they reach NotesTopBarActions in that
 * order with the activity third.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NotesScaffoldContent implements Function2 {
    public final MutableState queryState$delegate;
    public final MutableState sortState$delegate;
    public final EetNotesListActivity activity;
    public final MutableState displayModeState$delegate;

    public NotesScaffoldContent(MutableState queryState, MutableState sortState, EetNotesListActivity activity, MutableState displayModeState) {
        this.queryState$delegate = queryState;
        this.sortState$delegate = sortState;
        this.activity = activity;
        this.displayModeState$delegate = displayModeState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        Composer skippingComposer;
        // When the low two bits equal 2 and getSkipping() is true, the bar is skipped.
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The title is fetched from the shared NotesListComposables instance on each pass
            // rather than captured.
            Function2 title = NotesListComposables.INSTANCE.getTitle();
            EetNotesListActivity activity = this.activity;
            MutableState displayModeState = this.displayModeState$delegate;
            MutableState queryState = this.queryState$delegate;
            MutableState sortState = this.sortState$delegate;
            // The lambda object is remembered under its key, and its block is replaced each pass
            // with a new NotesTopBarActions, so the captured states stay current.
            ComposableLambda actions = ComposableLambdaKt.rememberComposableLambda(293255179, true,
                    new NotesTopBarActions(queryState, sortState, activity, displayModeState), composer, 54);
            // The colors are the scheme's primary and onPrimary: the first color argument and the
            // other three.
            NoteEditScaffold.NotesTopAppBar(title, actions, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
