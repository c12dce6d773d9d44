/*
 * Re-invokes LocationItemList with a captured model and callback, and ignores both incoming
 * arguments apart from the composer.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.runtime.Composer;

import location.LocationModel;

import locationlist.LocationItemListKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry point for the location content.
 */
public final class WeatherContentWrapper implements Function2 {
    public final LocationModel $model;
    public final Function0 $content;

    /**
     * The int parameter is not stored.
     */
    public WeatherContentWrapper(final LocationModel model, final Function0 content, final int n) {
        this.$model = model;
        this.$content = content;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // updateChangedFlags(1) sets the force bit, so LocationItemList runs again instead of
        // skipping on unchanged inputs.
        LocationItemListKt.LocationItemList(this.$model, this.$content, (Composer) p0, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
