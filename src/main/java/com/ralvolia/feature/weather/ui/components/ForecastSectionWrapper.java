/*
 * Restart lambda that re-calls one forecast composable with the arguments and changed flags it
 * captured. Kind 0 re-calls WeatherScreen and any other kind re-calls WeatherTopBar, which is the
 * reverse of OneCallContent's kind mapping.
 */
package com.ralvolia.feature.weather.ui.components;

import androidx.compose.runtime.Composer;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry point for the forecast screens.
 */
public final class ForecastSectionWrapper implements Function2 {
    public final int kind;
    public final OneCall $call;
    public final Units $units;
    public final Function0 $onClick;
    /**
     * These are the changed flags from the first call, reused on every restart.
     */
    public final int $withConfiguration;

    public ForecastSectionWrapper(final OneCall $call, final Units $units, final Function0 $onClick, final int $withConfiguration, final int kind) {
        this.kind = kind;
        this.$call = $call;
        this.$units = $units;
        this.$onClick = $onClick;
        this.$withConfiguration = $withConfiguration;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final int kind = this.kind;
        switch (kind) {
            case 0 -> {
                // ORing in 1 sets the force bit, so the restarted call recomposes even when the
                // captured flags mark every argument unchanged.
                WeatherScreen.WeatherScreen(this.$call, this.$units, this.$onClick, (Composer) p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$withConfiguration | 0x1));
            }

            default -> {
                WeatherTopBar.WeatherTopBar(this.$call, this.$units, this.$onClick, (Composer) p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$withConfiguration | 0x1));
            }
        }
        return Unit.INSTANCE;
    }
}
