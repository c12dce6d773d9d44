package com.ralvolia.feature.notes.ui;

import android.content.Intent;
import android.provider.CalendarContract;

import androidx.compose.runtime.h0_2;

import com.ralvolia.feature.notes.print.pdfcreator.NotePdfCreatorActivity;
import coreres.CoreStrings;
import app.extensions.ContextExtKt;
import noteres.NoteStrings;
import notes.db.Note;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import timber.log.Timber;

/**
 * Kind 0 sends the note to a calendar insert screen, and any other kind starts printing.
 */
public final class NoteEditAction implements Function0 {
    public final int kind;
    public final EetNoteEditActivity activity;
    public final Note note;
    public final h0_2 loading;

    public NoteEditAction(EetNoteEditActivity eetNoteEditActivity, Note note, h0_2 loading, int i) {
        this.kind = i;
        this.activity = eetNoteEditActivity;
        this.note = note;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object fail;
        switch (this.kind) {
            case 0:
                int i = EetNoteEditActivity.DEFAULT_VALUE;
                Note note = this.note;
                EetNoteEditActivity eetNoteEditActivity = this.activity;
                // An empty note shows a toast and starts nothing.
                if (note.hasContent()) {
                    try {
                        Result.Companion companion = Result.Companion;
                        // title and description are the CalendarContract.Events column names,
                        // which prefill the new event.
                        eetNoteEditActivity.startActivity(new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI).putExtra("title", note.title).putExtra("description", note.content));
                        fail = Result.constructor_impl(Unit.INSTANCE);
                    } catch (Throwable th) {
                        Result.Companion companion2 = Result.Companion;
                        fail = Result.constructor_impl(ResultKt.createFailure(th));
                    }
                    Result.box_impl(fail);
                    Throwable error = Result.exceptionOrNull_impl(fail);
                    if (error != null) {
                        Timber.a.e(error, androidx.datastore.preferences.protobuf.a_2.q("Failed to create calendar event, ", error.getMessage()));
                        ContextExtKt.showToast(eetNoteEditActivity, CoreStrings.toast_activity_not_found);
                    }
                } else {
                    ContextExtKt.showToast(eetNoteEditActivity, NoteStrings.feature_notes_toast_empty_note);
                }
                // Reached on the success, caught-failure and empty-note paths alike, so loading
                // ends false.
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                int i2 = EetNoteEditActivity.DEFAULT_VALUE;
                Note note2 = this.note;
                EetNoteEditActivity eetNoteEditActivity2 = this.activity;
                if (note2.hasContent()) {
                    // Debuggable builds ask which print method to use. Other builds go straight to
                    // NotePdfCreatorActivity through pdfResultLauncher.
                    if (ContextExtKt.isDebuggable(eetNoteEditActivity2)) {
                        com.bumptech.glide.c_2.f(eetNoteEditActivity2, "Which method do you want to use to print the note?", new NoteUiCallback(eetNoteEditActivity2, note2, 1)).show();
                    } else {
                        eetNoteEditActivity2.pdfResultLauncher.a(com.amplitude.android.utilities.f_2.r(Reflection.getOrCreateKotlinClass(NotePdfCreatorActivity.class), eetNoteEditActivity2, new NotePdfExtras(note2, 0)));
                    }
                } else {
                    ContextExtKt.showToast(eetNoteEditActivity2, NoteStrings.feature_notes_toast_empty_note);
                }
                // Like kind 0, loading is cleared whether or not the note had content.
                this.loading.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
