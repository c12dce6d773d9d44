package com.ralvolia.feature.weather.ui.components;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the given index as the selected one.
 */
public final class SelectIndexAction implements Function0 {
    /**
     * The index is fixed at construction; the state is shared with whoever reads the selection.
     */
    public final int $index;
    public final MutableIntState $selectedIndex;

    public SelectIndexAction(final int $index, final MutableIntState $selectedIndex) {
        this.$index = $index;
        this.$selectedIndex = $selectedIndex;
    }

    @Override
    public final Object invoke() {
        final int $index = this.$index;
        // Writing the shared state lets readers that compare against it, such as
        // HourlyForecastList, pick up the new selection.
        $selectedIndex.setIntValue($index);
        return Unit.INSTANCE;
    }
}
