/*
 * Zero-argument callback that forwards its captured forecast data and units, together with a fixed
 * tab label, to a three-argument handler.
 */
package com.ralvolia.feature.weather.ui.components;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Opens the hourly or daily forecast tab, by kind.
 */
public final class TabSelectAction implements Function0 {
    /**
     * 0 sends the hourly label; any other value sends the daily label.
     */
    public final int kind;
    public final Function3 $onTabSelected;
    public final OneCall $call;
    public final Units $units;

    public TabSelectAction(final Function3 $onTabSelected, final OneCall $call, final Units $units, final int kind) {
        this.kind = kind;
        this.$onTabSelected = $onTabSelected;
        this.$call = $call;
        this.$units = $units;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                // The arguments go in the order call, units, label, so the handler receives the
                // label as its third argument exactly as written.
                this.$onTabSelected.invoke((Object) this.$call, (Object) this.$units, (Object) "Hourly Forecast");
                return Unit.INSTANCE;
            }
            default -> {
                this.$onTabSelected.invoke((Object) this.$call, (Object) this.$units, (Object) "Daily Forecast");
                return Unit.INSTANCE;
            }
        }
    }
}
