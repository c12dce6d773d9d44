/*
 * Fades the explore header title as the app bar reports lift-on-scroll updates, using the reported
 * elevation directly as the title's alpha.
 */
package com.ralvolia.feature.cpa.ui;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.ExploreHeaderBindingBase;

import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class CpaOfferScrollListener implements AppBarLayout.LiftOnScrollListener {

    public final ExploreHeaderBindingBase binding;

    public CpaOfferScrollListener(ExploreHeaderBindingBase binding) {
        this.binding = binding;
    }

    @Override
    public final void onUpdate(float elevation, int backgroundColor) {
        Timber.Forest.d("onCreate: elevation: " + elevation + ", backgroundColor: " + backgroundColor, new Object[0]);
        // Elevation is clamped to the range 0 to 1, so 0.4 gives alpha 0.4, any value of 1 or more
        // leaves the title fully opaque, and a negative value hides it.
        binding.titleText.setAlpha(RangesKt.coerceAtMost(
                RangesKt.coerceAtLeast(elevation, 0.0f),
                1.0f
        ));
    }
}
