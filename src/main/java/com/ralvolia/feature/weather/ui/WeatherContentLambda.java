/*
 * Stateless two-argument composable that draws a single filled material icon. The variant is fixed
 * at construction, and the three static instances are the ones WeatherComposables wraps. Each
 * branch first checks the changed flags and the composer's skipping state, and only when it cannot
 * skip does it remember a vector painter and pass it to JavaComposables.PainterIcon.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material.icons.filled.SearchKt;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.VectorPainterKt;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable icon content; the variant selects which icon is drawn.
 */
public final class WeatherContentLambda implements Function2 {
    /**
     * The shared instances are 0 for the search icon, 1 for the close icon and 2 for the settings
     * icon.
     */
    public static final WeatherContentLambda FirstVariant = new WeatherContentLambda(0);
    public static final WeatherContentLambda SecondVariant = new WeatherContentLambda(1);
    public static final WeatherContentLambda ThirdVariant = new WeatherContentLambda(2);

    /**
     * Any value other than 0 or 1 falls into the settings-icon branch.
     */
    public final int variant;

    public WeatherContentLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(final Object p0, Object p1) {
        final int i = this.variant;
        if (i == 0) {
            // Bits 0–1 equal to 2 mean the caller's inputs are unchanged. If the composer is also
            // skipping, no icon is emitted in this pass.
            if ((((Number) p1).intValue() & 3) == 2 && ((Composer) p0).getSkipping()) {
                ((Composer) p0).skipToGroupEnd();
            } else {
                // rememberVectorPainter keeps the painter across recompositions, so the same icon
                // vector is not reconverted each time.
                JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(SearchKt.getSearch(Icons.Filled.INSTANCE), (Composer) p0, 0), null, (Composer) p0, 48);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            if ((((Number) p1).intValue() & 3) == 2 && ((Composer) p0).getSkipping()) {
                ((Composer) p0).skipToGroupEnd();
            } else {
                // This branch does the same as the search case, but with the close icon.
                JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(CloseKt.getClose(Icons.Filled.INSTANCE), (Composer) p0, 0), null, (Composer) p0, 48);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            if ((((Number) p1).intValue() & 3) == 2 && ((Composer) p0).getSkipping()) {
                ((Composer) p0).skipToGroupEnd();
            } else {
                // This branch does the same again, with the settings icon.
                JavaComposables.PainterIcon(VectorPainterKt.rememberVectorPainter(SettingsKt.getSettings(Icons.Filled.INSTANCE), (Composer) p0, 0), null, (Composer) p0, 48);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
