/*
 * Draws the card or the details view for one captured KoinDefinitionInfo, as a (Composer, Int)
 * callback whose kind is fixed at construction.
 */
package com.ralvolia.feature.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws DefinitionCard for the captured item, and any other kind draws DefinitionDetails.
 * Both pass a fixed 1 through updateChangedFlags and ignore the incoming flags.
 */
public final class KoinGraphNodeLambda implements Function2 {
    public final KoinGraphActivity activity;
    public final KoinDefinitionInfo item;
    public final int kind;

    /**
     * dummy is ignored. The same item is drawn on every call, so showing a different definition
     * needs a new instance.
     */
    public KoinGraphNodeLambda(KoinGraphActivity activity, KoinDefinitionInfo item, int dummy, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.item = item;
    }

    private final Unit invoke$lambda$0(Composer $composer, int $changed) {
        activity.DefinitionCard(item, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1(Composer $composer, int $changed) {
        activity.DefinitionDetails(item, $composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 is cast to Integer even though its value is then unused, so a non-Integer argument
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return invoke$lambda$0((Composer) p1, ((Integer) p2).intValue());
            default:
                return invoke$lambda$1((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
