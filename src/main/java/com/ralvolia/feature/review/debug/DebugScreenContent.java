package com.ralvolia.feature.review.debug;

import android.content.Context;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.n2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.ui.t_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Screen body holding the view model, the context and nine states. The states arrive as h0_2 but
 * are stored as e1_2.
 */
public final class DebugScreenContent implements Function2 {
    public final DebugAppReviewViewModel viewModel;
    public final Context context;
    public final e1_2 stateC;
    public final e1_2 stateD;
    public final e1_2 stateE;
    public final e1_2 stateF;
    public final e1_2 stateG;
    public final e1_2 stateH;
    public final e1_2 stateI;
    public final e1_2 stateJ;
    public final e1_2 stateK;

    public DebugScreenContent(DebugAppReviewViewModel viewModel, Context context, h0_2 stateC, h0_2 stateD, h0_2 stateE, h0_2 stateF, h0_2 stateG, h0_2 stateH, h0_2 stateI, h0_2 stateJ, h0_2 stateK) {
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
        Composer composer = (Composer) p0;
        ComposerImpl composerImpl;
        // Skips recomposition when nothing changed.
        if ((((Number) p1).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).B()) {
            composerImpl.T();
        } else {
            t_2 modifier = H0_2.c(androidx.compose.ui.q_2.a, 1.0F);
            // topBar draws the TopBar lambda, which shows the title text.
            androidx.compose.runtime.internal.a_2 topBar = DebugComposableSingletons.topBar;
            e1_2 stateJ = this.stateJ;
            e1_2 stateK = this.stateK;
            DebugAppReviewViewModel viewModel = this.viewModel;
            Context context = this.context;
            e1_2 stateC = this.stateC;
            e1_2 stateD = this.stateD;
            e1_2 stateE = this.stateE;
            e1_2 stateF = this.stateF;
            e1_2 stateG = this.stateG;
            e1_2 stateH = this.stateH;
            e1_2 stateI = this.stateI;
            // Arguments to DebugReviewScaffoldContent follow the constructor order, stateC through
            // stateK. All nine share one type, so swapping two still compiles but binds the wrong
            // state. Each run of this branch builds a new DebugReviewScaffoldContent that captures
            // the current fields.
            n2_2.a(modifier, topBar, null, null, null, 0, 0L, 0L, null,
                    androidx.compose.runtime.internal.b_2.e(1148361543, new DebugReviewScaffoldContent(viewModel, context, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK), composer),
                    composer, 805306422, 508);
        }
        return Unit.INSTANCE;
    }
}
