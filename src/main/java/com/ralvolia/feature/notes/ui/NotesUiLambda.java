/*
 * Holds four composable bodies behind one Function2 whose arguments are a Composer and an Int of
 * change flags. kind picks the body, and owner holds what that body needs: the edit activity for
 * 0, an e1_2 holding a Note for 1, an X2 for 2, and the list activity otherwise. Every body first
 * checks (flags & 3) == 2 together with B() on the ComposerImpl; when both hold it calls T() and
 * emits nothing. Kind 0 and the default kind keep a callback stored through N() and l0(), rebuilt
 * only when i() returns true for its key or N() returns androidx.compose.runtime.k.a.
 */
package com.ralvolia.feature.notes.ui;

import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.material3.X2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.f1_2;

import noteres.NoteStrings;
import notes.db.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class NotesUiLambda implements Function2 {
    public final int kind;
    public final Object owner;

    public NotesUiLambda(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        String stringResource;
        switch (this.kind) {
            case 0:
                Composer p = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p).B()) {
                    ((ComposerImpl) p).T();
                } else {
                    // The edit activity's back dispatcher is the key for the stored callback,
                    // which wraps it and is passed with NoteEditComposables.backIcon to e_2.k.
                    OnBackPressedDispatcher onBackPressedDispatcher = ((EetNoteEditActivity) this.owner).getOnBackPressedDispatcher();
                    ComposerImpl composerImpl = (ComposerImpl) p;
                    composerImpl.a0(45224472);
                    boolean zI = composerImpl.i(onBackPressedDispatcher);
                    Object objN = composerImpl.N();
                    if (zI || objN == androidx.compose.runtime.k.a) {
                        objN = new EetNoteEditActivity$onCreate$1$3$1$1$1$2$1$1(onBackPressedDispatcher);
                        composerImpl.l0(objN);
                    }
                    KFunction function = (KFunction) objN;
                    composerImpl.p(false);
                    androidx.compose.material3.e_2.k((Function0) function, null, false, null, null, NoteEditComposables.backIcon, composerImpl, 196608, 30);
                }
                return Unit.INSTANCE;
            case 1:
                Composer p2 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p2).B()) {
                    ((ComposerImpl) p2).T();
                } else {
                    Note note = (Note) ((e1_2) this.owner).getValue();
                    // A null note leaves the text null. A createdAt of exactly 0 selects
                    // feature_notes_create_note, and any other value selects
                    // feature_notes_edit_note, so createdAt 1 already gets the edit string.
                    if (note == null) {
                        stringResource = null;
                    } else if (note.createdAt == 0L) {
                        ((ComposerImpl) p2).a0(286704835);
                        stringResource = org.slf4j.helpers.g_2.n0((ComposerImpl) p2, NoteStrings.feature_notes_create_note);
                        ((ComposerImpl) p2).p(false);
                    } else {
                        ((ComposerImpl) p2).a0(286708161);
                        stringResource = org.slf4j.helpers.g_2.n0((ComposerImpl) p2, NoteStrings.feature_notes_edit_note);
                        ((ComposerImpl) p2).p(false);
                    }
                    // The null check hands v3_2.b an empty string when no note is present, so it
                    // always receives a non-null text.
                    v3_2.b(stringResource == null ? "" : stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 2:
                Composer p3 = (Composer) p0;
                if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p3).B()) {
                    ((ComposerImpl) p3).T();
                } else {
                    // owner goes to e_2.p unchanged, together with
                    // NotesListComposables.snackbarContent.
                    androidx.compose.material3.e_2.p((X2) this.owner, null, NotesListComposables.snackbarContent, p3, 390, 2);
                }
                return Unit.INSTANCE;
            default:
                Composer p4 = (Composer) p0;
                int iIntValue = ((Number) p1).intValue();
                EetNotesListActivity eetNotesListActivity = (EetNotesListActivity) this.owner;
                if ((iIntValue & 3) == 2 && ((ComposerImpl) p4).B()) {
                    ((ComposerImpl) p4).T();
                } else {
                    androidx.compose.runtime.internal.a_2 a_2Var = NotesListComposables.fabText;
                    androidx.compose.runtime.internal.a_2 a_2Var2 = NotesListComposables.fabIcon;
                    ComposerImpl composerImpl2 = (ComposerImpl) p4;
                    composerImpl2.a0(-1317459387);
                    // The stored handler is NoteEditCloseHandler of kind 2 for the list activity;
                    // it is rebuilt only when i() returns true for that activity.
                    boolean zI2 = composerImpl2.i(eetNotesListActivity);
                    Object objN2 = composerImpl2.N();
                    if (zI2 || objN2 == androidx.compose.runtime.k.a) {
                        objN2 = new NoteEditCloseHandler(eetNotesListActivity, 2);
                        composerImpl2.l0(objN2);
                    }
                    Function0 function2 = (Function0) objN2;
                    composerImpl2.p(false);
                    f1_2 f1_2Var = androidx.compose.material3.T_2.a;
                    // fabText, fabIcon and the handler are passed to f1_2.a, along with fields a
                    // and b of the Q_2 read through k(T_2.a).
                    androidx.compose.material3.f1_2.a(a_2Var, a_2Var2, function2, null, false, null, ((androidx.compose.material3.Q_2) composerImpl2.k(f1_2Var)).a, ((androidx.compose.material3.Q_2) composerImpl2.k(f1_2Var)).b, null, null, composerImpl2, 54, 824);
                }
                return Unit.INSTANCE;
        }
    }
}
