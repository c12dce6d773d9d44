package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.ComposerImpl;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;
import com.ralvolia.feature.weather.ui.components.WeatherTopBar;

import util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Forecast screen content whose back action finishes the activity.
 */
public final class OneCallContent implements Function2 {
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
        // Kind 0 draws WeatherTopBar and every other kind draws WeatherScreen, each with a back
        // action that finishes the activity.
        switch (kind) {
            case 0 -> {
                if ((((Number) p1).intValue() & 3) != 2 || !((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).a0(-1690208534);
                    // A new FinishActivityAction is built only when i(...) returns true for the
                    // activity or the stored value is k.a; otherwise the remembered instance is
                    // passed again, so the callback keeps its identity between recompositions.
                    boolean ch = ((ComposerImpl) p0).i(this.$activity);
                    Object obj = ((ComposerImpl) p0).rememberedValue();
                    if (ch || (obj == androidx.compose.runtime.k.a)) {
                        FinishActivityAction adaptedFunctionReference = new FinishActivityAction(this.$activity, 0);
                        ((ComposerImpl) p0).updateRememberedValue(adaptedFunctionReference);
                        obj = adaptedFunctionReference;
                    }
                    Function0 function0 = (Function0) obj;
                    ((ComposerImpl) p0).p(false);

                    WeatherTopBar.WeatherTopBar(this.$oneCall, this.$units, function0, (ComposerImpl) p0, 0);
                } else {
                    ((ComposerImpl) p0).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }

            default -> {
                if ((((Number) p1).intValue() & 3) != 2 || !((ComposerImpl) p0).getSkipping()) {
                    ((ComposerImpl) p0).a0(-1690199670);
                    boolean ch = ((ComposerImpl) p0).i(this.$activity);
                    Object obj = ((ComposerImpl) p0).rememberedValue();
                    if (ch || (obj == androidx.compose.runtime.k.a)) {
                        FinishActivityAction adaptedFunctionReference = new FinishActivityAction(this.$activity, 1);
                        ((ComposerImpl) p0).updateRememberedValue(adaptedFunctionReference);
                        obj = adaptedFunctionReference;
                    }
                    Function0 function0 = (Function0) obj;
                    ((ComposerImpl) p0).p(false);

                    AppUtils.WeatherScreen(this.$oneCall, this.$units, function0, (ComposerImpl) p0, 0);
                } else {
                    ((ComposerImpl) p0).skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }
}
