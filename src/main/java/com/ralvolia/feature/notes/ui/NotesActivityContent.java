/*
 * Root composable body for EetNotesListActivity. It collects the view model's notes flow as
 * lifecycle-aware State, remembers the screen's local state, and starts a LaunchedEffect keyed on
 * Unit whose block comes from activity.collectSortByEffect. It then hands everything to
 * Screen.ScreenContent. The remembered values are a display mode starting at LIST, a sort value
 * seeded from the view model's sort order, a Boolean starting false, two nullable states starting
 * null, a composition coroutine scope and a SnackbarHostState. NotesListContent2 captures them,
 * with the activity, and passes them down through the theme, ads-provider and scaffold layers.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import screen.Screen;

import composeutil.ComposerGroups;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotesActivityContent implements Function2 {
    public final EetNotesListActivity activity;

    public NotesActivityContent(EetNotesListActivity eetNotesListActivity) {
        this.activity = eetNotesListActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        EetNotesListActivity activity = this.activity;
        // Kotlin's Lazy builds the view model on first getValue() and returns the same instance
        // after that.
        Lazy lazy = activity.viewModel;
        Composer skippingComposer;
        if ((changed & 3) == 2 && (skippingComposer = composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The collected State object is passed down without being read here, so new notes are
            // picked up where lower layers read it.
            State notesState = FlowExtKt.collectAsStateWithLifecycle(((NotesSortViewModel) lazy.getValue()).getNotes(), null, (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 48, 14);
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-65637203);
            Object displayModeValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (displayModeValue == empty) {
                displayModeValue = SnapshotStateKt.mutableStateOf(EetNotesListActivity.DisplayMode.LIST, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(displayModeValue);
            }
            MutableState displayModeState = (MutableState) displayModeValue;
            Object sortByValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65631789);
            if (sortByValue == empty) {
                // The sort value is seeded once, from the sort order's value at first composition.
                // Because it is remembered without keys, later changes to the view model's sort
                // order do not replace it here.
                sortByValue = SnapshotStateKt.mutableStateOf(((NotesSortViewModel) lazy.getValue()).getSortOrder().getValue(), SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(sortByValue);
            }
            MutableState sortByState = (MutableState) sortByValue;
            composerImpl.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(-65626552);
            boolean activityChanged = composerImpl.changedInstance(activity);
            Object effectValue = composerImpl.rememberedValue();
            // The block is rebuilt when the activity instance changes. LaunchedEffect is keyed on
            // Unit, though, so it starts once on entering composition, is cancelled on leaving,
            // and never restarts for a rebuilt block.
            if (activityChanged || effectValue == empty) {
                effectValue = activity.collectSortByEffect(sortByState);
                composerImpl.updateRememberedValue(effectValue);
            }
            Function2 effectBlock = (Function2) effectValue;
            composerImpl.endReplaceGroup();
            EffectsKt.LaunchedEffect(unit, effectBlock, composerImpl, 6);
            composerImpl.startReplaceGroup(-65620702);
            Object expandedValue = composerImpl.rememberedValue();
            if (expandedValue == empty) {
                expandedValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(expandedValue);
            }
            MutableState expandedState = (MutableState) expandedValue;
            Object selectedValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65615448);
            if (selectedValue == empty) {
                selectedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(selectedValue);
            }
            MutableState selectedState = (MutableState) selectedValue;
            Object snackbarValue = ComposerGroups.nextRememberedValue(composerImpl, false, -65610200);
            if (snackbarValue == empty) {
                snackbarValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(snackbarValue);
            }
            MutableState snackbarState = (MutableState) snackbarValue;
            composerImpl.endReplaceGroup();
            // The scope is remembered outside any replace group and created with an empty context.
            // Coroutines launched in it are tied to this composition.
            Object scopeValue = composerImpl.rememberedValue();
            if (scopeValue == empty) {
                scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
                composerImpl.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            composerImpl.startReplaceGroup(-65601280);
            Object hostStateValue = composerImpl.rememberedValue();
            if (hostStateValue == empty) {
                // This one SnackbarHostState is handed down in the slot the lower layers call
                // scaffoldState.
                hostStateValue = new SnackbarHostState();
                composerImpl.updateRememberedValue(hostStateValue);
            }
            SnackbarHostState x2 = (SnackbarHostState) hostStateValue;
            composerImpl.endReplaceGroup();
            // NotesListContent2 binds its nine arguments by position. displayModeState,
            // expandedState and sortByState land in the fields it names sortState, queryState and
            // displayModeState. x2 becomes scaffoldState and notesState becomes lazyListState, and
            // later layers read them by those field names.
            Screen.ScreenContent(com.amplitude.android.utilities.f_2.E(activity), null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-201810161, true,
                    new NotesListContent2(activity, displayModeState, expandedState, sortByState, x2, notesState, selectedState, snackbarState, coroutineScope), composerImpl, 54),
                    composerImpl, 3072, 6);
        }
        return Unit.INSTANCE;
    }
}
