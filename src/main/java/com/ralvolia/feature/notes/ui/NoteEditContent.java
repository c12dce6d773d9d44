package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k0_2;

import composeutil.ComposeUtils;
import screen.ScreenUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Renders the editor for one noteId. It collects the note flow, keeps two focus flags, starts an
 * effect, registers a close handler and lays out the scaffold.
 */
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
        if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            EetNoteEditActivity eetNoteEditActivity = this.activity;
            h0_2 collectAsState = androidx.lifecycle.compose.a_2.c(((NoteEditViewModel) eetNoteEditActivity.viewModel.getValue()).noteFlow, null, composer, 48);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(-1695036455);
            Object in = composerImpl.N();
            k0_2 emptyMarker = androidx.compose.runtime.k.a;
            // The title and content focus flags both start as Boolean.FALSE. They are created only
            // when the remembered value is k.a, so later passes keep their current values.
            if (in == emptyMarker) {
                in = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                composerImpl.l0(in);
            }
            h0_2 isTitleFocused$delegate = (h0_2) in;
            Object rememberedContentFocus = ComposeUtils.setFlagAndGetValue(composerImpl, false, -1695031783);
            if (rememberedContentFocus == emptyMarker) {
                rememberedContentFocus = androidx.compose.runtime.c_2.o(Boolean.FALSE);
                composerImpl.l0(rememberedContentFocus);
            }
            h0_2 isContentFocused$delegate = (h0_2) rememberedContentFocus;
            composerImpl.p(false);
            composerImpl.a0(-1695027467);
            boolean changed = composerImpl.i(eetNoteEditActivity);
            long noteId = this.noteId;
            // The effect is rebuilt when the activity or the noteId differs from the last pass.
            // The single | evaluates both checks every time, so i() and f() are always both
            // called.
            boolean effectChanged = changed | composerImpl.f(noteId);
            Object effect = composerImpl.N();
            if (effectChanged || effect == emptyMarker) {
                effect = new EetNoteEditActivity$onCreate$1$1$1(eetNoteEditActivity, noteId, null);
                composerImpl.l0(effect);
            }
            composerImpl.p(false);
            // The key is Unit.INSTANCE, a value that never changes between passes. Only the effect
            // object itself varies.
            androidx.compose.runtime.M_2.d(composerImpl, Unit.INSTANCE, (Function2) effect);
            composerImpl.a0(-1695022208);
            boolean activityChanged = composerImpl.i(eetNoteEditActivity);
            Object in2 = composerImpl.N();
            // The close handler depends only on the activity; a new noteId alone keeps the old
            // handler.
            if (activityChanged || in2 == emptyMarker) {
                in2 = new NoteEditCloseHandler(eetNoteEditActivity, 0);
                composerImpl.l0(in2);
            }
            composerImpl.p(false);
            androidx.activity.compose.d_2.a(false, (Function0) in2, composer, 0, 1);
            // The scaffold receives the same two focus state objects kept above, not fresh ones on
            // each pass.
            ScreenUtils.ScreenContent(com.amplitude.android.utilities.f_2.E(eetNoteEditActivity), null, null, androidx.compose.runtime.internal.b_2.e(-1675633867, new NoteScaffoldLambda(eetNoteEditActivity, collectAsState, isTitleFocused$delegate, isContentFocused$delegate, 3), composer), composer, 3072, 6);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
