/*
 * Composable body for WidgetPopupActivity. It registers a WidgetPopupActivity$onCreate$2$1$1
 * effect through M_2.d with Unit, builds two WidgetPopupActionLambda callbacks with ids 0 and 1,
 * and passes both to n_2.e. Each of the three objects is kept in its own a0 group slot. Each is
 * rebuilt only when i reports true for the activity or the slot still holds k.a.
 */
package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.M_2;
import androidx.compose.runtime.k;
import androidx.credentials.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WidgetPopupContent implements Function2 {
    public final WidgetPopupActivity activity;

    public WidgetPopupContent(WidgetPopupActivity widgetPopupActivity) {
        this.activity = widgetPopupActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Content is emitted whenever the low two flag bits are not 2. When they are 2, it is
        // emitted only if B() returns false.
        if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
            Unit unit = Unit.INSTANCE;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.a0(391585586);
            final WidgetPopupActivity widgetPopupActivity = this.activity;
            boolean changed = composerImpl.i(widgetPopupActivity);
            Object effect = composerImpl.N();
            if (changed || effect == k.a) {
                effect = new WidgetPopupActivity$onCreate$2$1$1(widgetPopupActivity, null);
                composerImpl.l0(effect);
            }
            Function2 function2 = (Function2) effect;
            composerImpl.p(false);
            M_2.d(composerImpl, unit, function2);
            composerImpl.a0(391589487);
            boolean changed2 = composerImpl.i(widgetPopupActivity);
            Object firstAction = composerImpl.N();
            if (changed2 || firstAction == k.a) {
                // Ids 0 and 1 select different actions inside WidgetPopupActionLambda. Swapping
                // them would swap which callback n_2.e receives in each position.
                firstAction = new WidgetPopupActionLambda(widgetPopupActivity, 0);
                composerImpl.l0(firstAction);
            }
            Function0 function0 = (Function0) firstAction;
            // Each a0 group is closed with p(false) before the next one opens, so the three slot
            // reads always happen in the same order.
            composerImpl.p(false);
            composerImpl.a0(391591232);
            boolean changed3 = composerImpl.i(widgetPopupActivity);
            Object secondAction = composerImpl.N();
            if (changed3 || secondAction == k.a) {
                secondAction = new WidgetPopupActionLambda(widgetPopupActivity, 1);
                composerImpl.l0(secondAction);
            }
            Function0 function02 = (Function0) secondAction;
            composerImpl.p(false);
            // Argument order matters here: the id 0 action goes first and the id 1 action second.
            n_2.e(function0, function02, composerImpl, 0);
        } else {
            ((ComposerImpl) composer).T();
        }
        return Unit.INSTANCE;
    }
}
