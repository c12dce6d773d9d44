/*
 * A Function2 that renders ParallaxImage when it is invoked with a Composer. It passes the stored
 * painter, modifier, three padding values and the enabled flag, then returns Unit.
 */
package com.ralvolia.welcome.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PainterContentLambda implements Function2 {
    public final float startPadding;
    public final Painter painter;
    public final Modifier modifier;
    public final float topPadding;
    public final float endPadding;
    public final boolean enabled;

    public PainterContentLambda(Painter painter, Modifier modifier, float startPadding, float topPadding, float endPadding,
                                boolean enabled, int i) {
        this.painter = painter;
        this.modifier = modifier;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.endPadding = endPadding;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // A mask of 1 sets the force bit, so ParallaxImage runs its body instead of skipping when
        // this lambda re-runs. The second argument of invoke is ignored.
        int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The order follows ParallaxImage: painter and modifier, then the start, top and end
        // paddings, then enabled, with the composer and the mask last.
        ParallaxImage.ParallaxImage(this.painter, this.modifier, this.startPadding, this.topPadding,
                this.endPadding, this.enabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
