/*
 * Shows the Koin graph screen inside a Material theme. An outer instance, of any kind but 0,
 * builds MaterialTheme, and the theme's content is an inner kind-0 instance that calls
 * GraphScreen.
 */
package com.ralvolia.feature.debug;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0 draws GraphScreen. Other kinds pass a kind-0 instance as the content slot of MaterialTheme.
 */
public final class KoinGraphScreenLambda implements Function2 {
    public final KoinGraphActivity activity;
    public final int kind;

    public KoinGraphScreenLambda(KoinGraphActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final Unit invoke$lambda$2(Composer $composer, int it) {
        // Skipping happens only when the flags' low two bits equal 2 and the composer is skipping.
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            // GraphScreen receives null as its first argument and 0 as its flags.
            activity.GraphScreen(null, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$3(Composer $composer, int it) {
        if ((it & 3) != 2 || !$composer.getSkipping()) {
            // rememberComposableLambda keeps the wrapper under a fixed key across recompositions,
            // and the kind-0 instance built here supplies its body.
            MaterialThemeKt.MaterialTheme(null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2117800204, true, new KoinGraphScreenLambda(activity, 0), $composer, 54), $composer, 3072, 7);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return invoke$lambda$2((Composer) p1, ((Number) p2).intValue());
            default:
                return invoke$lambda$3((Composer) p1, ((Number) p2).intValue());
        }
    }
}
