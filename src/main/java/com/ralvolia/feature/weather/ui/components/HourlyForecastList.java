/*
 * Composable body that walks $hours in order and emits one HourlyItem per entry. Each item is
 * marked selected when its position equals the current value of $selectedIndex. Each item also
 * gets a click callback built from the shared $onHourClick and that same state, remembered per
 * item.
 */
package com.ralvolia.feature.weather.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Emits one item per hour and marks the one at the selected index.
 */
public final class HourlyForecastList implements Function2 {
    public final List $hours;
    public final Units $units;
    public final Function1 $onHourClick;
    public final MutableIntState $selectedIndex;

    public HourlyForecastList(final List $hours, final Units $units, final Function1 $onHourClick, final MutableIntState $selectedIndex) {
        this.$hours = $hours;
        this.$units = $units;
        this.$onHourClick = $onHourClick;
        this.$selectedIndex = $selectedIndex;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        if ((((Number) p1).intValue() & 3) != 2 || !((Composer) p0).getSkipping()) {
            // This zero-based position tracks the iteration, because the list is walked by its
            // iterator rather than by index.
            int n = 0;
            for (final Object next : this.$hours) {
                final int n2 = n + 1;
                // The counter can only become negative after passing Integer.MAX_VALUE items, and
                // that case is reported as an index overflow.
                if (n < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                final OneCall.Hourly item = (OneCall.Hourly) next;
                final MutableIntState $selectedIndex = this.$selectedIndex;
                // For example, with three hours and a selected index of 1, only the second item
                // gets true; with an index of -1, none do.
                final boolean selected = $selectedIndex.getIntValue() == n;
                final Composer composer = (Composer) p0;
                composer.startReplaceGroup(-960919710);
                final Function1 $onHourClick = this.$onHourClick;
                // The non-short-circuit | makes all three changed checks run every time, which
                // keeps the composer's stored slots in step.
                final boolean changed = composer.changed($onHourClick) | composer.changedInstance(item) | composer.changed(n);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    // The callback is rebuilt only when the handler, the hour object or its
                    // position changes, or when no value was stored yet.
                    remembered = new HourlyClickAction($onHourClick, item, n, $selectedIndex);
                    composer.updateRememberedValue(remembered);
                }
                final Function0 onClick = (Function0) remembered;
                composer.endReplaceGroup();
                HourlyForecastComponents.HourlyItem(item, this.$units, selected, onClick, composer, 0);
                n = n2;
            }
        }
        else {
            ((Composer) p0).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
