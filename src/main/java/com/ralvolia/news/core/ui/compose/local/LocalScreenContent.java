/*
 * A composable callback that redraws the local news content with the captured state, action and
 * callback. It passes on the stored change flags with the low bit forced on. Both variant branches
 * make the same call, so the variant does not change the result.
 */
package com.ralvolia.news.core.ui.compose.local;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.state.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LocalScreenContent implements Function2 {
    public final int changed;
    public final int variant;
    public final UiState state;
    public final Function0 action;
    public final Function1 callback;

    public LocalScreenContent(UiState uiState, Function0 function0, Function1 function1, int changed, int variant) {
        this.variant = variant;
        this.state = uiState;
        this.action = function0;
        this.callback = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0:
                ((Integer) obj2).intValue();
                // Or-ing in 1 sets bit 0 before c_2.C converts the value. For example, changed 4
                // goes in as 5 and changed 0 goes in as 1.
                int flags = androidx.compose.runtime.c_2.C(this.changed | 1);
                LocalNewsContentKt.LocalNewsContent(this.state, this.action, this.callback, composer, flags);
                return Unit.INSTANCE;
            // Any variant other than 0 lands here and repeats the work of case 0 exactly.
            default:
                ((Integer) obj2).intValue();
                int defaultFlags = androidx.compose.runtime.c_2.C(this.changed | 1);
                LocalNewsContentKt.LocalNewsContent(this.state, this.action, this.callback, composer, defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
