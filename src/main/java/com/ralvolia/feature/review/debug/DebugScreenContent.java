/*
 * Draws the debug review screen body as a composable function: a full-width Scaffold with the
 * shared top bar. Its content lambda hands the inner padding, the view model, the context and nine
 * states on to DebugReviewScaffoldContent. The class only stores what its constructor receives and
 * reads it when invoked, and it keeps no other state.
 */
package com.ralvolia.feature.review.debug;

import android.content.Context;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Screen body holding the view model, the context and nine states.
 */
public final class DebugScreenContent implements Function2 {
    public final DebugAppReviewViewModel viewModel;
    public final Context context;
    public final State stateC;
    public final State stateD;
    public final State stateE;
    public final State stateF;
    public final State stateG;
    public final State stateH;
    public final State stateI;
    public final State stateJ;
    public final State stateK;

    /**
     * The nine State references are fixed once here. This class never reads their values; it only
     * forwards the references.
     */
    public DebugScreenContent(DebugAppReviewViewModel viewModel, Context context, State stateC, State stateD, State stateE, State stateF, State stateG, State stateH, State stateI, State stateJ, State stateK) {
        this.viewModel = viewModel;
        this.context = context;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a Composer and p1 a Number, or the casts throw ClassCastException.
        Composer composer = (Composer) p0;
        Composer composerImpl;
        // Skips recomposition when nothing changed.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // A fill fraction of 1.0 stretches the scaffold across the full available width.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
            androidx.compose.runtime.internal.ComposableLambda topBar = DebugComposableSingletons.topBar;
            State stateJ = this.stateJ;
            State stateK = this.stateK;
            DebugAppReviewViewModel viewModel = this.viewModel;
            Context context = this.context;
            State stateC = this.stateC;
            State stateD = this.stateD;
            State stateE = this.stateE;
            State stateF = this.stateF;
            State stateG = this.stateG;
            State stateH = this.stateH;
            State stateI = this.stateI;
            // Arguments to DebugReviewScaffoldContent follow the constructor order, stateC through
            // stateK. All nine share one type, so swapping two still compiles but binds the wrong
            // state. Each run of this branch builds a new DebugReviewScaffoldContent call that
            // captures the current fields.
            JavaComposables.Scaffold(modifier, (Function2) topBar, null, null, null, 0, 0L, 0L, null,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1148361543, true, (Function3<PaddingValues, Composer, Integer, Unit>) (innerPadding, scaffoldComposer, scaffoldChanged) -> {
                        // scaffoldChanged & 14 keeps only bits 1 to 3 of the scaffold's flags.
                        // Example: 23 & 14 = 6.
                        DebugReviewScaffoldContentKt.DebugReviewScaffoldContent(innerPadding, viewModel, context, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, scaffoldComposer, scaffoldChanged & 14, 0);
                        return Unit.INSTANCE;
                    }, composer, 54),
                    composer, 805306422, 508);
        }
        // Returns Unit on both paths, whether the body was skipped or drawn.
        return Unit.INSTANCE;
    }
}
