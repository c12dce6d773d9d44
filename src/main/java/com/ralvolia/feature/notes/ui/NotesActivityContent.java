package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.X2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.p_2;

import com.ralvolia.core.analytics.tracking.TrackedScreenKt;

import composeutil.ComposerGroups;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Root content for the notes list. It collects notes, keeps UI state holders and a coroutine scope
 * across passes, starts a one-shot effect, then draws the tracked screen.
 */
public final class NotesActivityContent implements Function2 {
    public final EetNotesListActivity activity;

    public NotesActivityContent(EetNotesListActivity eetNotesListActivity) {
        this.activity = eetNotesListActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        l_2 composer = (l_2) o;
        int changed = ((Number) o1).intValue();
        EetNotesListActivity activity = this.activity;
        // The view model is lazy, so its first getValue() here creates it.
        Lazy lazy = activity.viewModel;
        p_2 skippingComposer;
        if ((changed & 3) == 2 && (skippingComposer = (p_2) composer).B()) {
            skippingComposer.T();
        } else {
            // Read before the skip check is passed. The result travels down in the parameter named
            // lazyListState.
            h0_2 notesState = androidx.lifecycle.compose.a_2.c(((NotesSortViewModel) lazy.getValue()).notes, null, composer, 48);
            p_2 composerImpl = (p_2) composer;
            composerImpl.a0(-65637203);
            Object displayModeValue = composerImpl.N();
            k0_2 empty = androidx.compose.runtime.k.a;
            if (displayModeValue == empty) {
                // Display mode always starts as LIST and is kept across recompositions. The view
                // model is not consulted for it.
                displayModeValue = androidx.compose.runtime.c_2.o(EetNotesListActivity.DisplayMode.LIST);
                composerImpl.l0(displayModeValue);
            }
            h0_2 displayModeState = (h0_2) displayModeValue;
            Object sortByValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65631789);
            if (sortByValue == empty) {
                // Seeded once from the view model's current sortBy. After the first pass the empty
                // check fails, so later sortBy changes never reset this holder.
                sortByValue = androidx.compose.runtime.c_2.o(((NotesSortViewModel) lazy.getValue()).sortBy.getValue());
                composerImpl.l0(sortByValue);
            }
            h0_2 sortByState = (h0_2) sortByValue;
            composerImpl.p(false);
            Unit unit = Unit.INSTANCE;
            composerImpl.a0(-65626552);
            boolean activityChanged = composerImpl.i(activity);
            Object effectValue = composerImpl.N();
            // Rebuilt only on the first pass or when i(activity) reports a change. Unit is passed
            // with the block, and that value never changes.
            if (activityChanged || effectValue == empty) {
                effectValue = new EetNotesListActivity$onCreate$1$1$1(activity, sortByState, null);
                composerImpl.l0(effectValue);
            }
            Function2 effectBlock = (Function2) effectValue;
            composerImpl.p(false);
            androidx.compose.runtime.M_2.d(composerImpl, unit, effectBlock);
            composerImpl.a0(-65620702);
            Object expandedValue = composerImpl.N();
            if (expandedValue == empty) {
                // Expanded starts false.
                expandedValue = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                composerImpl.l0(expandedValue);
            }
            h0_2 expandedState = (h0_2) expandedValue;
            Object selectedValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65615448);
            if (selectedValue == empty) {
                // Selection and snackbar holders both start null.
                selectedValue = androidx.compose.runtime.c_2.o(null);
                composerImpl.l0(selectedValue);
            }
            h0_2 selectedState = (h0_2) selectedValue;
            Object snackbarValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65610200);
            if (snackbarValue == empty) {
                snackbarValue = androidx.compose.runtime.c_2.o(null);
                composerImpl.l0(snackbarValue);
            }
            h0_2 snackbarState = (h0_2) snackbarValue;
            composerImpl.p(false);
            Object scopeValue = composerImpl.N();
            if (scopeValue == empty) {
                // The scope is created on the first pass only, and every later pass reuses the
                // same instance.
                scopeValue = androidx.compose.runtime.M_2.h(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.l0(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            composerImpl.a0(-65601280);
            Object hostStateValue = composerImpl.N();
            if (hostStateValue == empty) {
                // A single X2 instance is created once and shared by the snackbar host and the
                // list below.
                hostStateValue = new X2();
                composerImpl.l0(hostStateValue);
            }
            X2 x2 = (X2) hostStateValue;
            composerImpl.p(false);
            TrackedScreenKt.TrackedScreen(com.amplitude.android.utilities.f_2.E(activity), null, null,
                    androidx.compose.runtime.internal.b_2.e(-201810161,
                    new NotesListContent2(activity, displayModeState, expandedState, sortByState, x2, notesState, selectedState, snackbarState, coroutineScope), composerImpl),
                    composerImpl, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
