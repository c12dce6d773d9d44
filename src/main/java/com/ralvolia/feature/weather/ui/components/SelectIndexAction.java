package com.ralvolia.feature.weather.ui.components;

import androidx.compose.runtime.V0_2;
import androidx.compose.runtime.f0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stores the given index as the selected one.
 */
public final class SelectIndexAction implements Function0 {
    public final int $index;
    public final f0_2 $selectedIndex;

    /**
     * The index is stored as given, with no range check against the list it came from.
     */
    public SelectIndexAction(final int $index, final f0_2 $selectedIndex) {
        this.$index = $index;
        this.$selectedIndex = $selectedIndex;
    }

    @Override
    public final Object invoke() {
        final int $index = this.$index;
        ((V0_2) $selectedIndex).k($index);
        return Unit.INSTANCE;
    }
}
