/*
 * Kotlin Function2 that stores one card's icon, title, click callback and changed flags. When
 * called with a Composer, it reruns a composable with them and ignores the second argument.
 */
package com.ralvolia.feature.search2_alt_b.ui.main.components;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeRecomposeWrapper implements Function2 {
    public final int variant;
    public final Object icon;
    public final String title;
    public final Function0 onClick;
    public final int changed;

    public ComposeRecomposeWrapper(Object icon, String title, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.title = title;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.variant;
        Function0 onClick = this.onClick;
        String title = this.title;
        Object icon = this.icon;
        Composer composer = (Composer) composerArg;
        // Variant 0 calls ActionCardsKt.ActionCardItem, and other values call g_2.b. Both pass the
        // stored flags with bit 0 set, through c_2.C, instead of the flags given to invoke.
        switch (i) {
            case 0:
                ActionCardsKt.ActionCardItem(icon, title, onClick, composer, androidx.compose.runtime.c_2.C(this.changed | 1));
                return Unit.INSTANCE;
            default:
                org.slf4j.helpers.g_2.b(icon, title, onClick, composer, androidx.compose.runtime.c_2.C(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
