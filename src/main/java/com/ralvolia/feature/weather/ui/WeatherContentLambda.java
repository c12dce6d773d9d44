package com.ralvolia.feature.weather.ui;

import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.util2.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable icon content; the variant selects which icon is drawn.
 */
public final class WeatherContentLambda implements Function2 {
    /**
     * The three shared instances cover every variant used; any value other than 0 or 1 draws the
     * same icon as variant 2.
     */
    public static final WeatherContentLambda FirstVariant = new WeatherContentLambda(0);
    public static final WeatherContentLambda SecondVariant = new WeatherContentLambda(1);
    public static final WeatherContentLambda ThirdVariant = new WeatherContentLambda(2);

    public final int variant;

    public WeatherContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        final int i = this.variant;
        if (i == 0) {
            if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                ((ComposerImpl) p0).skipToGroupEnd();
            } else {
                h1_2.b(androidx.credentials.n_2.I(), null, null, 0L, (Composer) p0, 48, 12);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                ((ComposerImpl) p0).skipToGroupEnd();
            } else {
                h1_2.b(ComposeUtils.getCloseIcon(), null, null, 0L, (Composer) p0, 48, 12);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            if ((((Number) p1).intValue() & 3) == 2 && ((ComposerImpl) p0).getSkipping()) {
                ((ComposerImpl) p0).skipToGroupEnd();
            } else {
                h1_2.b(org.slf4j.helpers.g_2.R(), null, null, 0L, (Composer) p0, 48, 12);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
