/*
 * Draws one of three fixed pieces of the Koin graph screen by kind: 0 is the legend, 1 the
 * placeholder and any other value the separator. Each branch calls the matching KoinGraphActivity
 * composable with the given composer.
 */
package com.ralvolia.feature.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class KoinGraphSectionLambda implements Function2 {
    public final KoinGraphActivity activity;
    public final int kind;

    /**
     * dummy is ignored; only the activity and kind are kept, so every call on one instance draws
     * the same section.
     */
    public KoinGraphSectionLambda(KoinGraphActivity activity, int dummy, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final Unit invoke$lambda$0(Composer $composer, int $changed) {
        activity.Legend($composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1(Composer $composer, int $changed) {
        activity.Placeholder($composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$2(Composer $composer, int $changed) {
        activity.Separator($composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    /**
     * The incoming change flags are dropped, and each branch passes a fixed 1 through
     * updateChangedFlags.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be an Integer, because it is cast and unboxed before being dropped. Kind values
        // outside 0 and 1, negatives included, draw the separator.
        switch (kind) {
            case 0:
                return invoke$lambda$0((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return invoke$lambda$1((Composer) p1, ((Integer) p2).intValue());
            default:
                return invoke$lambda$2((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
