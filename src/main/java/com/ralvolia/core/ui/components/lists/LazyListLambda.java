/*
 * Captures the arguments of EndlessLazyColumnKt.endlessLazyColumn so each composer call replays
 * them unchanged. These are the modifier, count, enabled flag, padding, arrangement, alignment,
 * list state, onItem and onEmpty, followed by two int masks. The constructor stores its eleven
 * parameters in eleven fields, keeping their order.
 */
package com.ralvolia.core.ui.components.lists;

import androidx.compose.foundation.layout.j_2;
import androidx.compose.foundation.layout.t0_2;
import androidx.compose.foundation.lazy.s_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.ui.t_2;

import com.ralvolia.feature.search3.ui.screen.SearchScreenComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LazyListLambda implements Function2 {
    public final j_2 arrangement;
    public final int changed;
    public final Function0 onEmpty;
    /**
     * OnItem and onEmpty are only forwarded; nothing here invokes them.
     */
    public final Function1 onItem;
    public final t_2 modifier;
    public final int count;
    public final boolean enabled;
    public final t0_2 padding;
    public final androidx.compose.ui.f_2 alignment;
    public final s_2 listState;
    public final int flags;

    public LazyListLambda(t_2 modifier, int count, boolean enabled, t0_2 padding, j_2 arrangement, androidx.compose.ui.f_2 alignment, s_2 listState, Function1 onItem, Function0 onEmpty, int changed, int flags) {
        // Reads the shared search screen content lambda
        androidx.compose.runtime.internal.a_2 content = SearchScreenComposable.content;
        this.modifier = modifier;
        this.count = count;
        this.enabled = enabled;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.listState = listState;
        this.onItem = onItem;
        this.onEmpty = onEmpty;
        // Changed is stored raw, because the low-bit adjustment happens in invoke; callers pass
        // the unadjusted mask.
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.internal.a_2 content = SearchScreenComposable.content;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its low bit set and goes through c_2.C. flags is passed as is.
        int updated = c_2.C(this.changed | 1);
        int updatedDefaults = this.flags;
        // Arguments follow the constructor order, with the composer inserted before the two masks.
        // For changed 2, the second-to-last argument is c_2.C(3).
        EndlessLazyColumnKt.endlessLazyColumn(this.modifier, this.count, this.enabled, this.padding, this.arrangement, this.alignment, this.listState, this.onItem, this.onEmpty, composer, updated, updatedDefaults);
        return Unit.INSTANCE;
    }
}
