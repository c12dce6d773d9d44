/*
 * Builds the note edit screen as composable lambdas, reusing one class at caseIndex values 0 to 2
 * plus a default. Working inward, the levels supply the theme, the ad provider, the scaffold and
 * then the top app bar. Every nested level is created with rememberComposableLambda under a fixed
 * key and flag 54. Each body first checks the changed flag and skips to the group end when the
 * composer reports skipping. The two constructors set the same four fields and differ only in
 * parameter order.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralvolia.core.ads.compose.AdsCompositionLocals;

import com.ralvolia.core.ui.theme.EetThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Nested composable bodies chosen by caseIndex. The default case wraps a case-2 lambda, case 2
 * wraps case 1, and case 1 passes a case-0 lambda to the scaffold. Each level hands the same four
 * captured values down.
 */
public final class NoteScaffoldLambda implements Function2 {
    // Selects which lambda body invoke runs
    public final int caseIndex;
    public final State noteState;
    public final EetNoteEditActivity activity;
    public final MutableState titleState;
    public final MutableState bodyState;

    /**
     * Cases 1 and 2 use this constructor when they build the levels below them.
     */
    public NoteScaffoldLambda(State actionState, EetNoteEditActivity eetNoteEditActivity, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.noteState = actionState;
        this.activity = eetNoteEditActivity;
        this.titleState = mutableState;
        this.bodyState = mutableState2;
    }

    /**
     * The default case uses this constructor to build the case-2 level; the fields end up the same
     * as with the other one.
     */
    public NoteScaffoldLambda(EetNoteEditActivity eetNoteEditActivity, State actionState, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.activity = eetNoteEditActivity;
        this.noteState = actionState;
        this.titleState = mutableState;
        this.bodyState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only 0, 1 and 2 have labels, so any other caseIndex runs the default, which is the
        // outermost theme level.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                // With flag 6, 6 & 3 = 2, so the body is skipped if getSkipping() is true; with
                // flag 7 the low bits are 3, so it always draws.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Colors are taken from the color scheme: primary for the bar and onPrimary for
                    // the other three.
                    NoteEditScaffold.NoteTopAppBar(ComposableLambdaKt.rememberComposableLambda(-509667386, true, new NoteTopBarContent(this.noteState, 1), composer, 54), ComposableLambdaKt.rememberComposableLambda(546813512, true, new NoteTopBarContent(this.activity, 0), composer, 54), ComposableLambdaKt.rememberComposableLambda(67896113, true, new NoteEditLambda(this.noteState, this.activity, this.titleState, this.bodyState), composer, 54), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The scaffold's top bar is a case-0 instance of this class, and its body is
                    // NoteEditBody. NoteEditBody receives the activity, the note state and
                    // bodyState, but not titleState.
                    MutableState mutableState = this.titleState;
                    EetNoteEditActivity eetNoteEditActivity = this.activity;
                    MutableState mutableState2 = this.bodyState;
                    State actionState = this.noteState;
                    NoteEditScaffold.NoteScaffold(ComposableLambdaKt.rememberComposableLambda(-284572926, true, new NoteScaffoldLambda(actionState, eetNoteEditActivity, mutableState, mutableState2, 0), composer, 54), ComposableLambdaKt.rememberComposableLambda(-1669504169, true, new NoteEditBody(eetNoteEditActivity, actionState, mutableState2), composer, 54), composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The ads value is read from the activity each time this body runs and
                    // provided as LocalAds around the case-1 scaffold level.
                    CompositionLocalKt.CompositionLocalProvider(AdsCompositionLocals.LocalAds.provides(this.activity.ads), (Function2) ComposableLambdaKt.rememberComposableLambda(1780984390, true, new NoteScaffoldLambda(this.noteState, this.activity, this.titleState, this.bodyState, 1), composer, 54), composer, 56);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int intValue = ((Number) p2).intValue();
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // EetTheme wraps everything below, so the theme level sits outside the
                    // LocalAds provider.
                    EetThemeKt.EetTheme((Function2) ComposableLambdaKt.rememberComposableLambda(-29964538, true, new NoteScaffoldLambda(this.activity, this.noteState, this.titleState, this.bodyState, 2), composer, 54), composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
