/*
 * Composable lambda taking a Composer and changed flags, with two variants. Variant 0 draws
 * ActionCardsRow over the view's providers. Any other variant wraps a variant 0 instance in
 * AppTheme, so the row is drawn inside the app theme.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.theme.AppThemeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ActionCardsContent implements Function2 {
    public final int variant;
    public final ActionCardsRowView view;

    public ActionCardsContent(ActionCardsRowView actionCardsRowView, int i) {
        this.variant = i;
        this.view = actionCardsRowView;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                Composer skipComposer;
                // Low two bits equal to 2 mean the caller reports no changed inputs; if the
                // composer also allows skipping, the previous output is kept. For example, flags 6
                // give 6 & 3 = 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    ActionCardsRowView actionCardsRowView = this.view;
                    List list = actionCardsRowView.getProviders();
                    Composer composerImpl = composer;
                    composerImpl.startReplaceGroup(2016946761);
                    boolean changed = composerImpl.changedInstance(actionCardsRowView);
                    Object remembered = composerImpl.rememberedValue();
                    // The item dispatcher is rebuilt only on first composition, when the
                    // remembered value is the Empty sentinel, or when the view instance changes.
                    // Recompositions therefore reuse it, and ActionCardsRow can skip.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new ComponentDispatchFunction(actionCardsRowView);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    Function3 function3 = (Function3) remembered;
                    composerImpl.endReplaceGroup();
                    ActionCardsKt.ActionCardsRow(list, function3, composerImpl, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                Composer skipComposer;
                if ((((Number) changedArg).intValue() & 3) == 2 && (skipComposer = composer).getSkipping()) {
                    skipComposer.skipToGroupEnd();
                } else {
                    // A new ActionCardsContent is built on each call, but rememberComposableLambda
                    // keeps one lambda at this position and swaps in the new block, so AppTheme's
                    // content keeps its identity.
                    AppThemeKt.AppTheme(false, null, null,
                            (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(545740460, true, new ActionCardsContent(this.view, 0), composer, 54),
                            composer, 196608);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
