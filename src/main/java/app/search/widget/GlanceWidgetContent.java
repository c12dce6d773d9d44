/*
 * Composable body that forwards a fixed widget configuration to Analytics.render. The constructor
 * captures a glance modifier, a title, an item list, four no-argument callbacks and one
 * single-argument value callback. Each invocation passes them unchanged, in that order, together
 * with the current composer. Neither the constructor's int argument nor the invocation's
 * changedArg is stored or read.
 */
package app.search.widget;

import composables.Analytics;

import androidx.compose.runtime.Composer;
import androidx.glance.y_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GlanceWidgetContent implements Function2 {
    public final y_2 glanceModifier;
    public final String title;
    public final List items;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function0 onTertiaryAction;
    public final Function0 onQuaternaryAction;
    public final Function1 onValueChange;

    public GlanceWidgetContent(y_2 glanceModifier, String title, List items, Function0 onPrimaryAction, Function0 onSecondaryAction, Function0 onTertiaryAction, Function0 onQuaternaryAction, Function1 onValueChange, int changed) {
        super();
        this.glanceModifier = glanceModifier;
        this.title = title;
        this.items = items;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onTertiaryAction = onTertiaryAction;
        this.onQuaternaryAction = onQuaternaryAction;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The flags handed to render are computed by c_2.C from the constant 1, independent of
        // what the caller passed.
        int changedFlags = androidx.compose.runtime.c_2.C(1);
        Analytics.render(this.glanceModifier, this.title, this.items, this.onPrimaryAction, this.onSecondaryAction, this.onTertiaryAction, this.onQuaternaryAction, this.onValueChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
