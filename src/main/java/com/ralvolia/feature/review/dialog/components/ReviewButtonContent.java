/*
 * Holds a modifier, a label and a click callback, and renders them with the composer given to
 * invoke. Id 0 renders KoinContainer.LabeledButton and id 1 renders
 * ArticleComponents.ArticleButton. The choice is fixed by which constructor was used: the
 * (modifier, text, onClick, int) form sets id 0, and the (onClick, modifier, text, int) form sets
 * id 1.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import app.input.KoinContainer;

import io.fentevan.ui.components.ArticleComponents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReviewButtonContent implements Function2 {
    public final Function0 onClick;
    public final t_2 modifier;
    public final String text;
    public final int $id;

    public ReviewButtonContent(t_2 modifier, String str, Function0 function0, int i) {
        this.$id = 0;
        this.modifier = modifier;
        this.text = str;
        this.onClick = function0;
    }

    public ReviewButtonContent(Function0 function0, t_2 modifier, String str, int i) {
        this.$id = 1;
        this.onClick = function0;
        this.modifier = modifier;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both targets take their arguments in the same order, with the flag value and
                // composer first. The two branches therefore differ only in which component is
                // called.
                KoinContainer.LabeledButton(c_2.C(1), composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
            default:
                ArticleComponents.ArticleButton(c_2.C(1), composer, this.modifier, this.text, this.onClick);
                return Unit.INSTANCE;
        }
    }
}
