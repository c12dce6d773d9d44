/*
 * Replays a captured flow layout call as a two-argument composable function, using the composer it
 * is given. The constructor that ran fixes kind and therefore the call target. Kind 0 calls
 * FlowLayoutKt.flowLayout with an AdLoadListener first. Kind 1 calls f_2.c with a g_2 content in
 * fourth place. All other captured values keep the same relative order in both calls.
 */
package com.ralvolia.core.ui.components.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.t_2;

import app.lottie.cache.AdLoadListener;
import app.lottie.cache.TaggedHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FlowContentLambda implements Function2 {
    public final androidx.compose.foundation.layout.j_2 alignment;
    /**
     * Typed as Object because it holds an AdLoadListener for kind 0 and a g_2 for kind 1. Invoke
     * casts it back by kind, so the pairing set by the constructor must hold.
     */
    public final Object content;
    public final int seed;
    public final int changed;
    public final androidx.compose.foundation.layout.h_2 arrangement;
    public final int kind;
    public final int mode;
    public final Function1 onEvent;
    public final TaggedHolder style;
    public final t_2 modifier;

    public FlowContentLambda(AdLoadListener content, t_2 modifier, androidx.compose.foundation.layout.h_2 arrangement, androidx.compose.foundation.layout.j_2 alignment, int seed, int mode, TaggedHolder style, Function1 onEvent, int changed) {
        this.kind = 0;
        this.content = content;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.seed = seed;
        this.mode = mode;
        this.style = style;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    public FlowContentLambda(t_2 modifier, androidx.compose.foundation.layout.h_2 arrangement, androidx.compose.foundation.layout.j_2 alignment, androidx.compose.ui.g_2 content, int seed, int mode, TaggedHolder style, Function1 onEvent, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.seed = seed;
        this.mode = mode;
        this.style = style;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // In both branches a null or non-Integer second argument throws at the cast, and its value
        // is never read.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Both branches set the low bit of changed before c_2.C. The final field itself
                // never changes, so every call passes the same mask; for example, changed 4 sends
                // 5.
                int flags = androidx.compose.runtime.c_2.C(this.changed | 1);
                FlowLayoutKt.flowLayout((AdLoadListener) this.content, this.modifier, this.arrangement, this.alignment, this.seed, this.mode, this.style, this.onEvent, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = androidx.compose.runtime.c_2.C(this.changed | 1);
                com.amplitude.android.utilities.f_2.c(this.modifier, this.arrangement, this.alignment, (androidx.compose.ui.g_2) this.content, this.seed, this.mode, this.style, this.onEvent, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
