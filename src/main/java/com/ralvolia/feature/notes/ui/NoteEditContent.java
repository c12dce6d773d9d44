/*
 * Builds the note edit screen as a composable body: it collects the edit view model's note flow as
 * lifecycle-aware state, remembers two focus flags, starts the note load as a launched effect,
 * installs a back handler, and then hands all of these to NoteScaffoldLambda inside
 * Screen.ScreenContent. Each remembered value sits in its own replace group, so the start and end
 * group calls must stay paired and in this order, or later passes read the wrong slot. The whole
 * body is skipped when the low two bits of changedArg equal 2 and the composer is skipping.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.FlowExtKt;

import screen.Screen;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NoteEditContent implements Function2 {
    public final EetNoteEditActivity activity;
    public final long noteId;

    public NoteEditContent(EetNoteEditActivity eetNoteEditActivity, long noteId) {
        this.activity = eetNoteEditActivity;
        this.noteId = noteId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
            EetNoteEditActivity eetNoteEditActivity = this.activity;
            // The mask 7 sets the low three bits, one for each of the three nulls, so the
            // lifecycle owner, minimum active state and coroutine context all take their defaults.
            State collectAsState = FlowExtKt.collectAsStateWithLifecycle(eetNoteEditActivity.getViewModelLazy().getValue().getNoteFlow(), (LifecycleOwner) null, (Lifecycle.State) null, (CoroutineContext) null, composer, 0, 7);
            Composer composerImpl = composer;
            composerImpl.startReplaceGroup(-1695036455);
            Object in = composerImpl.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // The title and content focus flags both start as Boolean.FALSE. They are created only
            // when nothing is remembered yet, so later passes keep their current values.
            if (in == emptyMarker) {
                in = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(in);
            }
            MutableState isTitleFocused$delegate = (MutableState) in;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1695031783);
            Object rememberedContentFocus = composerImpl.rememberedValue();
            if (rememberedContentFocus == emptyMarker) {
                rememberedContentFocus = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(rememberedContentFocus);
            }
            MutableState isContentFocused$delegate = (MutableState) rememberedContentFocus;
            composerImpl.endReplaceGroup();
            composerImpl.startReplaceGroup(-1695027467);
            boolean changed = composerImpl.changed(eetNoteEditActivity);
            long noteId = this.noteId;
            // The effect is rebuilt when the activity or the noteId differs from the last pass.
            // The single | evaluates both checks every time, so both changed() checks are always
            // called.
            boolean effectChanged = changed | composerImpl.changed(noteId);
            // The result of loadNote is remembered, so loadNote runs on the first pass and after
            // that only when effectChanged is true, not on every recomposition.
            Object effect = composerImpl.rememberedValue();
            if (effectChanged || effect == emptyMarker) {
                effect = eetNoteEditActivity.loadNote(noteId);
                composerImpl.updateRememberedValue(effect);
            }
            composerImpl.endReplaceGroup();
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) effect, composerImpl, 6);
            composerImpl.startReplaceGroup(-1695022208);
            boolean activityChanged = composerImpl.changed(eetNoteEditActivity);
            Object in2 = composerImpl.rememberedValue();
            if (activityChanged || in2 == emptyMarker) {
                // The close handler is built with kind 0 and is rebuilt only when the activity
                // instance changes.
                in2 = new NoteEditCloseHandler(eetNoteEditActivity, 0);
                composerImpl.updateRememberedValue(in2);
            }
            composerImpl.endReplaceGroup();
            // The trailing 1 marks the first argument as defaulted, so the false given here is not
            // used as the enabled flag.
            BackHandlerKt.BackHandler(false, (Function0) in2, composer, 0, 1);
            // The scaffold lambda gets the note state and both focus flags themselves, so it reads
            // and writes the same state objects remembered above; the mask 6 sets bits 1 and 2,
            // leaving the two null arguments at their defaults.
            Screen.ScreenContent(com.amplitude.android.utilities.f_2.E(eetNoteEditActivity), null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1675633867, true, new NoteScaffoldLambda(eetNoteEditActivity, collectAsState, isTitleFocused$delegate, isContentFocused$delegate, 3), composer, 54), composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
