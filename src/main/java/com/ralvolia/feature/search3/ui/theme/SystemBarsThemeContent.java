/*
 * A composable lambda that re-enters SystemBarsTheme with its captured dark-theme flag,
 * light-status-bar flag and content. It relays all three unchanged and supplies fresh update
 * flags.
 */
package com.ralvolia.feature.search3.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SystemBarsThemeContent
implements Function2 {
    public final boolean darkTheme;
    public final boolean lightStatusBars;
    public final androidx.compose.runtime.internal.a_2 content;

    /**
     * The changed argument is accepted but not stored.
     */
    public SystemBarsThemeContent(boolean darkTheme, boolean lightStatusBars, androidx.compose.runtime.internal.a_2 content, int changed) {
        this.darkTheme = darkTheme;
        this.lightStatusBars = lightStatusBars;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The caller's changed argument is read and dropped; the update flags always come from
        // c_2.C applied to the fixed value 385.
        int changedFlags = androidx.compose.runtime.c_2.C(385);
        SystemBarsThemeKt.SystemBarsTheme(this.darkTheme, this.lightStatusBars, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
