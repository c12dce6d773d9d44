package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.O3_2;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top app bar content: a fixed title plus an action slot that captures the query, sort, activity
 * and display-mode values.
 */
public final class NotesScaffoldContent implements Function2 {
    public final h0_2 queryState$delegate;
    public final h0_2 sortState$delegate;
    public final EetNotesListActivity activity;
    public final h0_2 displayModeState$delegate;

    public NotesScaffoldContent(h0_2 queryState, h0_2 sortState, EetNotesListActivity activity, h0_2 displayModeState) {
        this.queryState$delegate = queryState;
        this.sortState$delegate = sortState;
        this.activity = activity;
        this.displayModeState$delegate = displayModeState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        p_2 skippingComposer;
        // When the low two bits equal 2 and B() is true, the bar is skipped through T().
        if ((((Number) o1).intValue() & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            androidx.compose.runtime.internal.a_2 title = NotesListComposables.title;
            EetNotesListActivity activity = this.activity;
            h0_2 displayModeState = this.displayModeState$delegate;
            h0_2 queryState = this.queryState$delegate;
            h0_2 sortState = this.sortState$delegate;
            // All four captured values go into NotesTopBarActions, so the actions see the same
            // holders as the rest of the screen.
            androidx.compose.runtime.internal.a_2 actions = androidx.compose.runtime.internal.b_2.e(293255179,
                    new NotesTopBarActions(queryState, sortState, activity, displayModeState), composer);
            float padding = O3_2.a;
            f1_2 colorsLocal = androidx.compose.material3.T_2.a;
            p_2 composerImpl = (p_2) composer;
            // The colors object is read four times from the same local. Its field a fills the
            // first color argument and field b the other three.
            androidx.compose.material3.i_2.h(title, null, null, actions, 0.0F, null,
                    O3_2.f(((androidx.compose.material3.Q_2) composerImpl.k(colorsLocal)).a,
                    ((androidx.compose.material3.Q_2) composerImpl.k(colorsLocal)).b,
                    ((androidx.compose.material3.Q_2) composerImpl.k(colorsLocal)).b,
                    ((androidx.compose.material3.Q_2) composerImpl.k(colorsLocal)).b, composer, 2), composer, 3078, 182);
        }
        return Unit.INSTANCE;
    }
}
