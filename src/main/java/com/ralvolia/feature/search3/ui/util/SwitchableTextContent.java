/*
 * Composable lambda that renders one captured string through one of two composables chosen by a
 * kind fixed at construction. The caller's changed argument is read and ignored, and both paths
 * pass update flags converted from the fixed value 1.
 */
package com.ralvolia.feature.search3.ui.util;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableTextContent
implements Function2 {
    public final int kind;
    public final String text;

    /**
     * The changed argument is accepted but not stored.
     */
    public SwitchableTextContent(String text, int changed, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // kind selects which composable renders the text
        switch (kind) {
            // Kind 0 shows the text as an error message.
            case 0: {
                int changedFlags = androidx.compose.runtime.c_2.C(1);
                ErrorStateKt.ErrorMessage(this.text, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Every other kind, for example 1, renders the text with MiscHelpersKt.TextContent.
            default: {
                int changedFlags = androidx.compose.runtime.c_2.C(1);
                MiscHelpersKt.TextContent(this.text, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
