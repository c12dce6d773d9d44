/*
 * Composes one of two card layouts from stored arguments, and the constructor used fixes which.
 * The first constructor sets variant 0 and leads to MiscHelpersKt.ActionCardCompactContent with a
 * Uri, a v_2 color and a BackgroundGradient. The second sets variant 1 and leads to
 * WidgetContentKt.ActionWidget with a y_2 modifier and three Function0 actions. Three shared
 * Object fields change type with the variant, and invoke casts them back.
 */
package com.ralvolia.feature.search3.ui.components.actions;

import android.net.Uri;

import androidx.compose.ui.graphics.v_2;
import androidx.compose.ui.Modifier;
import androidx.glance.y_2;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.feature.search3.data.model.BackgroundGradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import widget.WidgetContentKt;

public final class ActionCardWidgetComposable implements Function2 {
    // 0 composes the compact card content, 1 the widget content
    public final int variant;
    /**
     * Typed as Object because it holds Modifier in variant 0 and y_2 in variant 1; invoke casts by
     * variant.
     */
    public final Object modifier;
    public final String label;
    /**
     * Uri in variant 0, first action in variant 1.
     */
    public final Object uriOrAction;
    /**
     * v_2 color in variant 0, second action in variant 1.
     */
    public final Object colorOrAction;
    /**
     * BackgroundGradient in variant 0, third action in variant 1.
     */
    public final Object gradientOrAction;
    /**
     * Passed as the onClick argument to whichever target the variant selects.
     */
    public final Function0 onClick;
    /**
     * invoke ORs in 1 before updateChangedFlags, so 4 becomes 5.
     */
    public final int changed;

    public ActionCardWidgetComposable(Modifier modifier, String label, Uri uri, v_2 color, BackgroundGradient gradient,
            Function0 onClick, int changed) {
        variant = 0;
        this.modifier = modifier;
        this.label = label;
        this.uriOrAction = uri;
        this.colorOrAction = color;
        this.gradientOrAction = gradient;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * label and onClick keep their meaning here; only the three action slots reuse the fields that
     * hold the Uri, color and gradient in variant 0.
     */
    public ActionCardWidgetComposable(y_2 modifier, String label, Function0 onClick, Function0 firstAction,
            Function0 secondAction, Function0 thirdAction, int changed) {
        variant = 1;
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.uriOrAction = firstAction;
        this.colorOrAction = secondAction;
        this.gradientOrAction = thirdAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
            case 0:
                {
                    Modifier cardModifier = (Modifier) modifier;
                    Uri uri = (Uri) this.uriOrAction;
                    v_2 color = (v_2) this.colorOrAction;
                    BackgroundGradient gradient = (BackgroundGradient) this.gradientOrAction;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    MiscHelpersKt.ActionCardCompactContent(cardModifier, label, uri, color, gradient, this.onClick,
                            composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached by variant 1. The casts hold because only the second constructor
                    // sets that variant, and it stores a y_2 and three Function0 values.
                    y_2 widgetModifier = (y_2) modifier;
                    Function0 firstAction = (Function0) this.uriOrAction;
                    Function0 secondAction = (Function0) this.colorOrAction;
                    Function0 thirdAction = (Function0) this.gradientOrAction;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    WidgetContentKt.ActionWidget(widgetModifier, label, this.onClick, firstAction, secondAction,
                            thirdAction, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
