/*
 * Composable wrapper that keeps the system bars in step with the theme and then draws the wrapped
 * content. On each pass it gets a controller and a theme color from the composer. It remembers a
 * SystemBarsIconToggle built from those values and the darkTheme flag, and rebuilds it only when
 * one of them changes. The callback goes to M_2.g before the content is invoked.
 */
package com.ralvolia.feature.search3.ui.theme;

import E.C;

import androidx.compose.material3.I1_2;
import androidx.compose.material3.T_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.M_2;
import androidx.compose.runtime.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SystemUiThemeEffect
implements Function2 {
    public final boolean darkTheme;
    public final androidx.compose.runtime.internal.a_2 content;

    public SystemUiThemeEffect(boolean darkTheme, androidx.compose.runtime.internal.a_2 content) {
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ComposerImpl skippingComposer;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) changedArg).intValue() & 3) == 2 && (skippingComposer = (ComposerImpl) composer).B()) {
            skippingComposer.T();
        } else {
            // The controller and color are read on every pass that does not skip, because they
            // feed the change check below.
            com.google.accompanist.systemuicontroller.a_2 systemUiController = com.google.accompanist.systemuicontroller.c_2.a(null, composer, 1);
            float materialValue = I1_2.a;
            long color = T_2.f(C.g, composer);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(-277761997);
            // The non-short-circuit | makes every comparison run, so the composer records all
            // three inputs on each pass even after one has already reported a change.
            boolean changed = composerImpl.g(systemUiController) | composerImpl.f(color);
            boolean darkTheme = this.darkTheme;
            boolean invalid = changed | composerImpl.h(darkTheme);
            Object remembered = composerImpl.N();
            // A new callback is built when any input changed or when the slot still holds the k.a
            // marker, which is the first composition; otherwise the earlier instance is reused.
            if (invalid || remembered == k.a) {
                remembered = new SystemBarsIconToggle(systemUiController, color, darkTheme);
                composerImpl.l0(remembered);
            }
            Function0 effect = (Function0) remembered;
            // Closes the group opened by a0; the open and close must stay paired around the
            // remembered slot.
            composerImpl.p(false);
            M_2.g(effect, composerImpl);
            // The content is composed after the effect is registered, with update flags 0.
            this.content.invoke(composerImpl, Integer.valueOf(0));
        }
        return Unit.INSTANCE;
    }
}
