/*
 * Composable body shared by two call sites in EetWeatherMoreActivity. Kind 0 draws WeatherTopBar
 * and any other kind draws WeatherScreen. Both branches remember a FinishActivityAction keyed on
 * the activity and pass it as the back callback, so the same data and units always come paired
 * with a callback that closes that activity.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.Composer;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;
import com.ralvolia.feature.weather.ui.components.WeatherTopBar;

import com.ralvolia.feature.weather.ui.components.WeatherScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forecast screen content whose back action finishes the activity.
 */
public final class OneCallContent implements Function2 {
    /**
     * 0 selects the top bar; any other value selects the full screen.
     */
    public final int kind;
    public final OneCall $oneCall;
    public final Units $units;
    public final EetWeatherMoreActivity $activity;

    public OneCallContent(final OneCall oneCall, final Units units, final EetWeatherMoreActivity activity, final int n) {
        this.kind = n;
        this.$oneCall = oneCall;
        this.$units = units;
        this.$activity = activity;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (kind) {
            case 0 -> {
                // When bits 0–1 of the changed flags equal 2, the arguments are reported
                // unchanged, and together with getSkipping() the whole body is skipped. For
                // example, a value of 0 or 3 forces the top bar to compose.
                if ((((Number) p1).intValue() & 3) != 2 || !((Composer) p0).getSkipping()) {
                    ((Composer) p0).startReplaceGroup(-1690208534);
                    // A new FinishActivityAction is built only when changed(...) returns true for the
                    // activity or nothing is stored yet; otherwise the remembered instance is
                    // passed again, so the callback keeps its identity between recompositions.
                    boolean ch = ((Composer) p0).changed(this.$activity);
                    Object obj = ((Composer) p0).rememberedValue();
                    if (ch || (obj == Composer.Companion.getEmpty())) {
                        // Kind 0 is passed here, but FinishActivityAction behaves the same for
                        // every kind.
                        FinishActivityAction adaptedFunctionReference = new FinishActivityAction(this.$activity, 0);
                        ((Composer) p0).updateRememberedValue(adaptedFunctionReference);
                        obj = adaptedFunctionReference;
                    }
                    Function0 function0 = (Function0) obj;
                    ((Composer) p0).endReplaceGroup();

                    // The back callback handed here is the remembered instance, not a fresh one,
                    // unless the activity changed.
                    WeatherTopBar.WeatherTopBar(this.$oneCall, this.$units, function0, (Composer) p0, 0);
                } else {
                    ((Composer) p0).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            default -> {
                if ((((Number) p1).intValue() & 3) != 2 || !((Composer) p0).getSkipping()) {
                    ((Composer) p0).startReplaceGroup(-1690199670);
                    boolean ch = ((Composer) p0).changed(this.$activity);
                    Object obj = ((Composer) p0).rememberedValue();
                    if (ch || (obj == Composer.Companion.getEmpty())) {
                        FinishActivityAction adaptedFunctionReference = new FinishActivityAction(this.$activity, 1);
                        ((Composer) p0).updateRememberedValue(adaptedFunctionReference);
                        obj = adaptedFunctionReference;
                    }
                    Function0 function0 = (Function0) obj;
                    ((Composer) p0).endReplaceGroup();

                    // The changed flags of 0 leave WeatherScreen to compare its own arguments.
                    WeatherScreen.WeatherScreen(this.$oneCall, this.$units, function0, (Composer) p0, 0);
                } else {
                    ((Composer) p0).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
