/*
 * Wraps one of two note composables as a Function2 lambda. The constructor used fixes kind: the
 * one taking a t_2 sets kind 1 and renders NoteListItem with that modifier, while the one taking a
 * k0_2 sets kind 0 and calls i_2.b with it. Both branches pass the note and the two callbacks
 * along unchanged.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.foundation.k0_2;
import androidx.compose.runtime.Composer;

import notes.db.Note;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleContent implements Function2 {
    public final int kind;
    public final Note colors;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * Typed Object because it holds a t_2 for kind 1 and a k0_2 for kind 0; the casts in invoke
     * rely on the constructors keeping that pairing.
     */
    public final Object modifier;

    /**
     * The trailing int is accepted but not stored, in this and the other constructor.
     */
    public ToggleContent(androidx.compose.ui.t_2 modifier, Note note, Function1 onClick, Function1 onLongClick, int i) {
        this.kind = 1;
        this.modifier = modifier;
        this.colors = note;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    public ToggleContent(Note note, Function1 onClick, Function1 onLongClick, k0_2 state, int i) {
        this.kind = 0;
        this.colors = note;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                k0_2 state = (k0_2) this.modifier;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The value of changedArg is not used; the flags come from c_2.C with a fixed
                // argument, 7 here and 1 in the other branch.
                int flags = androidx.compose.runtime.c_2.C(7);
                io.ktor.util.pipeline.i_2.b(this.colors, this.onClick, this.onLongClick, state, composer, flags);
                return Unit.INSTANCE;
            default:
                androidx.compose.ui.t_2 modifier = (androidx.compose.ui.t_2) this.modifier;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int flags2 = androidx.compose.runtime.c_2.C(1);
                NoteListItemKt.NoteListItem(modifier, this.colors, this.onClick, this.onLongClick, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
