/*
 * Widget content that holds two state holders across recompositions. One holds a Customization
 * that starts as Customization(null, ""); the other holds a list that starts as null. It registers
 * an AbsSearchInfoAppWidget$provideGlance$2$1$1 effect that receives both holders and the context.
 * It then calls the widget's content method with the holders' current values.
 */
package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo;

import android.content.Context;

import app.weather.ComposeUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.M_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k;
import androidx.compose.runtime.k0_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AbsSearchInfoContent implements Function2 {
    public final AbsSearchInfoAppWidget widget;
    public final Context context;

    public AbsSearchInfoContent(AbsSearchInfoAppWidget absSearchInfoAppWidget, Context context) {
        this.widget = absSearchInfoAppWidget;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(1933651672);
            Object customizationValue = composerImpl.N();
            k0_2 emptyMarker = k.a;
            // The holder is created only when the slot holds k.a. There is no change check, so the
            // same holder stays in this slot on later passes.
            if (customizationValue == emptyMarker) {
                customizationValue = androidx.compose.runtime.c_2.o(new Customization(null, ""));
                composerImpl.l0(customizationValue);
            }
            final h0_2 customizationState = (h0_2) customizationValue;
            // The list slot is read through ComposeUtils.getObj with its own group key, not
            // through N directly.
            Object listValue = ComposeUtils.getObj(composerImpl, false, 1933656028);
            if (listValue == emptyMarker) {
                // Starts as null, so content receives a null list until something sets listState.
                listValue = androidx.compose.runtime.c_2.o(null);
                composerImpl.l0(listValue);
            }
            final h0_2 listState = (h0_2) listValue;
            composerImpl.p(false);
            Unit unit = Unit.INSTANCE;
            composerImpl.a0(1933661896);
            final AbsSearchInfoAppWidget absSearchInfoAppWidget = this.widget;
            // The | runs both i checks, so the effect is rebuilt when either the widget or the
            // context check returns true.
            boolean changed = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(this.context);
            final Context context = this.context;
            Object effect = composerImpl.N();
            if (changed || effect == emptyMarker) {
                // The effect receives the state holders themselves, not snapshots of their values.
                effect = new AbsSearchInfoAppWidget$provideGlance$2$1$1(absSearchInfoAppWidget, customizationState, context, listState, null);
                composerImpl.l0(effect);
            }
            Function2 function2 = (Function2) effect;
            composerImpl.p(false);
            M_2.d(composerImpl, unit, function2);
            // Read after the effect is registered. Before anything updates the holders, these are
            // Customization(null, "") and a null list.
            Customization customization = (Customization) customizationState.getValue();
            List list = (List) listState.getValue();
            absSearchInfoAppWidget.content(context, customization, list, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
