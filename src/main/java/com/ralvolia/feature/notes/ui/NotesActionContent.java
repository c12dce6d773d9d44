/*
 * Provides two composable button bodies chosen by kind: kind 0 uses
 * NoteEditComposables.buttonContent and any other kind uses NotesListComposables.buttonContent.
 * Each builds a NoteEditActionHandler over the shared state field, with code 3 for kind 0 and 8
 * otherwise, keeps it in its own group, and passes it as a Function0 with that content to e_2.q.
 * Each branch skips its work when the low two bits of changedArg equal 2 and B() holds, calling
 * T() instead.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.h0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NotesActionContent implements Function2 {
    /**
     * 0 selects the edit variant; every other value falls to the default branch.
     */
    public final int kind;
    public final h0_2 state;

    public NotesActionContent(h0_2 mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.a0(45485390);
                    Object remembered = composerImpl.N();
                    if (remembered == androidx.compose.runtime.k.a) {
                        // The handler is created only when N() returns
                        // androidx.compose.runtime.k.a, and it is not keyed on state, so later
                        // passes reuse the first handler and the state object it was built with.
                        remembered = new NoteEditActionHandler(this.state, 3);
                        composerImpl.l0(remembered);
                    }
                    composerImpl.p(false);
                    androidx.compose.material3.e_2.q((Function0) remembered, null, false, null, null, null, null, null, null, NoteEditComposables.buttonContent, composer, 805306374, 510);
                } else {
                    ((ComposerImpl) composer).T();
                }
                break;
            // Reached for every kind but 0; it differs from case 0 only in its group key, handler
            // code and button content.
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer2).B()) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.a0(-1407763531);
                    Object remembered2 = composerImpl2.N();
                    if (remembered2 == androidx.compose.runtime.k.a) {
                        // Code 8 here against 3 in case 0 is the only thing that makes the two
                        // handlers differ.
                        remembered2 = new NoteEditActionHandler(this.state, 8);
                        composerImpl2.l0(remembered2);
                    }
                    composerImpl2.p(false);
                    androidx.compose.material3.e_2.q((Function0) remembered2, null, false, null, null, null, null, null, null, NotesListComposables.buttonContent, composer2, 805306374, 510);
                } else {
                    ((ComposerImpl) composer2).T();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
