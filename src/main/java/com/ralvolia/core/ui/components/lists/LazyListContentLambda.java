/*
 * Captures every argument of EndlessLazyColumnKt.listItems so each composer call can replay it.
 * The captured values are the list, its content lambda, modifiers, list state, padding,
 * arrangement, fling behavior, reverse flag and background, followed by the composer and two int
 * masks.
 */
package com.ralvolia.core.ui.components.lists;

import androidx.compose.foundation.b0_2;
import androidx.compose.foundation.gestures.Q_2;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.lazy.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.t_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyListContentLambda implements Function2 {
    public final List items;
    public final androidx.compose.runtime.internal.a_2 content;
    public final t_2 modifier;
    public final s_2 listState;
    /**
     * Forwarded to listItems as the last argument, exactly as captured.
     */
    public final int flags;
    public final t0_2 padding;
    public final boolean reverse;
    /**
     * On each invoke its low bit is set and the result goes through c_2.C. The field is final, so
     * every call sends the same value; for example, changed 2 sends c_2.C(3).
     */
    public final int changed;
    public final androidx.compose.foundation.layout.h_2 arrangement;
    public final androidx.compose.ui.g_2 contentModifier;
    public final Q_2 flingBehavior;
    public final b0_2 background;

    public LazyListContentLambda(List items, androidx.compose.runtime.internal.a_2 content, t_2 modifier, s_2 listState, t0_2 padding, androidx.compose.foundation.layout.h_2 arrangement, androidx.compose.ui.g_2 contentModifier, Q_2 flingBehavior, boolean reverse, b0_2 background, int changed, int flags) {
        this.items = items;
        this.content = content;
        this.modifier = modifier;
        this.listState = listState;
        this.padding = padding;
        this.arrangement = arrangement;
        this.contentModifier = contentModifier;
        this.flingBehavior = flingBehavior;
        this.reverse = reverse;
        this.background = background;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int updated = c_2.C(this.changed | 1);
        EndlessLazyColumnKt.listItems(this.items, this.content, this.modifier, this.listState, this.padding, this.arrangement, this.contentModifier, this.flingBehavior, this.reverse, this.background, composer, updated, this.flags);
        return Unit.INSTANCE;
    }
}
