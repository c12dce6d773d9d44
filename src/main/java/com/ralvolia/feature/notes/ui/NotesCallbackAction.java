/*
 * Zero-argument callback that calls the stored Function1 with the stored Note and returns Unit.
 * Both switch branches make the same call, so the kind given to the constructor does not change
 * the outcome; any kind other than 0 takes the default branch.
 */
package com.ralvolia.feature.notes.ui;

import notes.db.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NotesCallbackAction implements Function0 {
    public final int kind;
    public final Function1 action;
    public final Note argument;

    public NotesCallbackAction(Function1 function1, Note note, int i) {
        this.kind = i;
        this.action = function1;
        this.argument = note;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    this.action.invoke(this.argument);
                    return Unit.INSTANCE;
                }
            default:
                {
                    this.action.invoke(this.argument);
                    return Unit.INSTANCE;
                }
        }
    }
}
