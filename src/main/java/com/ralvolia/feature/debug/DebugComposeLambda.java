/*
 * Re-runs one of four composables with arguments captured at construction, in the shape of a
 * (Composer, Int) callback. kind picks the target: 0 is Tag, 1 is LegendItem and 2 is CountRow on
 * KoinGraphActivity, and any other value is NewsTopBar. The incoming change flags are ignored, and
 * each call rebuilds its flags from the captured changed value.
 */
package com.ralvolia.feature.debug;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvolia.news.core.ui.compose.main.NewsMainContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DebugComposeLambda implements Function2 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final long value;
    public final int changed;

    public DebugComposeLambda(Object target, Object argument, long value, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.value = value;
        this.changed = changed;
    }

    /**
     * Sets kind to 1, so instances built here always draw LegendItem.
     */
    public DebugComposeLambda(KoinGraphActivity target, long value, String argument, int changed) {
        this.kind = 1;
        this.target = target;
        this.value = value;
        this.argument = argument;
        this.changed = changed;
    }

    /**
     * Sets kind to 2, so instances built here draw CountRow; dummy is ignored.
     */
    public DebugComposeLambda(KoinGraphActivity target, int changed, String argument, long value, int dummy) {
        this.kind = 2;
        this.target = target;
        this.changed = changed;
        this.argument = argument;
        this.value = value;
    }

    /**
     * Tag and LegendItem receive the captured changed value with its low bit set, passed through
     * updateChangedFlags; for example, changed 4 becomes 5 before that call.
     */
    private final Unit invoke$lambda$0(Composer $composer, int $changed) {
        ((KoinGraphActivity) target).Tag((String) argument, value, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1(Composer $composer, int $changed) {
        ((KoinGraphActivity) target).LegendItem((String) argument, value, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * CountRow receives changed as its first ordinary argument and a fixed 433 as its flags.
     */
    private final Unit invoke$lambda$2(Composer $composer, int $changed) {
        ((KoinGraphActivity) target).CountRow(changed, (String) argument, value, $composer, RecomposeScopeImplKt.updateChangedFlags(433));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$3(Composer $composer, int $changed) {
        // Only this branch casts target and argument to function objects. The other kinds cast
        // target to KoinGraphActivity and argument to String, so building an instance with the
        // wrong kind throws ClassCastException.
        NewsMainContentKt.NewsTopBar((Function0) target, (Function0) argument, value, $composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return invoke$lambda$0((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return invoke$lambda$1((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return invoke$lambda$2((Composer) p1, ((Integer) p2).intValue());
            default:
                return invoke$lambda$3((Composer) p1, ((Integer) p2).intValue());
        }
    }
}
