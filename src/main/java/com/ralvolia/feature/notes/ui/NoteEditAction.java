/*
 * Runs one of two note actions when invoked as a no-argument callback, selected by kind: 0 opens
 * the calendar's insert-event screen filled from the note, and any other value starts printing.
 * Both paths show the empty-note toast instead when the note has no content. Both end by writing
 * false into the shared loading state, so it is cleared on every outcome, including a failed
 * launch.
 */
package com.ralvolia.feature.notes.ui;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.compose.runtime.MutableState;

import com.ralvolia.feature.notes.print.pdfcreator.NotePdfCreatorActivity;
import coreres.AdStrings;
import app.extensions.ContextExtKt;
import app.notes.res.NotesStringIds;
import notes.db.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

public final class NoteEditAction implements Function0 {
    /**
     * 0 selects the calendar action; every other value, not only 1, selects printing.
     */
    public final int kind;
    public final EetNoteEditActivity activity;
    public final Note note;
    public final MutableState loading;

    public NoteEditAction(EetNoteEditActivity eetNoteEditActivity, Note note, MutableState loading, int i) {
        this.kind = i;
        this.activity = eetNoteEditActivity;
        this.note = note;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int i = EetNoteEditActivity.DEFAULT_VALUE;
                Note note = this.note;
                EetNoteEditActivity eetNoteEditActivity = this.activity;
                if (note.getHasContent()) {
                    Throwable error = null;
                    try {
                        // "title" and "description" are CalendarContract.Events column names, so
                        // the insert screen opens with those fields filled. Any Throwable from
                        // startActivity, such as no app handling the intent, is caught so it is
                        // logged and shown as a toast instead of escaping invoke.
                        eetNoteEditActivity.startActivity(new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("title", note.getTitle()).putExtra("description", note.getContent()));
                    } catch (Throwable th) {
                        error = th;
                    }
                    if (error != null) {
                        Timber.Forest.e(error, "Failed to create calendar event, " + error.getMessage(), new Object[0]);
                        ContextExtKt.showToast(eetNoteEditActivity, AdStrings.toast_activity_not_found);
                    }
                } else {
                    ContextExtKt.showToast(eetNoteEditActivity, NotesStringIds.feature_notes_toast_empty_note);
                }
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                int i2 = EetNoteEditActivity.DEFAULT_VALUE;
                Note note2 = this.note;
                EetNoteEditActivity eetNoteEditActivity2 = this.activity;
                if (note2.getHasContent()) {
                    // Debuggable builds pass the question string and a NoteUiCallback of kind 1 to
                    // c_2.f and show the result. Other builds go straight to the PDF activity.
                    if (ContextExtKt.isDebuggable(eetNoteEditActivity2)) {
                        com.bumptech.glide.c_2.f(eetNoteEditActivity2, "Which method do you want to use to print the note?", new NoteUiCallback(eetNoteEditActivity2, note2, 1)).show();
                    } else {
                        // Launching through pdfResultLauncher returns the PDF activity's result to
                        // the edit activity; NotePdfExtras of kind 0 carries the note.
                        eetNoteEditActivity2.pdfResultLauncher.launch(com.amplitude.android.utilities.f_2.r(Reflection.getOrCreateKotlinClass(NotePdfCreatorActivity.class), eetNoteEditActivity2, new NotePdfExtras(note2, 0)));
                    }
                } else {
                    ContextExtKt.showToast(eetNoteEditActivity2, NotesStringIds.feature_notes_toast_empty_note);
                }
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
