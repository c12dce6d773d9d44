/*
 * Ties the post detail app bar's lift-on-scroll updates to the toolbar title. Each update logs the
 * elevation and background color, then sets the title's alpha from the elevation.
 */
package com.ralvolia.feature.search2.ui.post;

import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.PostDetailBinding;

import kotlin.ranges.RangesKt;

import timber.log.Timber;

public final class ToolbarElevationListener implements AppBarLayout.LiftOnScrollListener {
    public final PostDetailBinding $binding;

    public ToolbarElevationListener(PostDetailBinding postDetailBinding) {
        this.$binding = postDetailBinding;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.LiftOnScrollListener
    public final void onUpdate(float f, int i) {
        int i2 = SponsoredPostActivity.$stable;
        // Elevation maps to alpha one to one inside the range: 0.4 gives 0.4, −2 gives 0 and 6
        // gives 1, so the title stays fully shown at any elevation of 1 or more.
        Timber.Forest.d("onCreate: elevation: " + f + ", backgroundColor: " + i);
        // The toolbar title fades in with the elevation, clamped to [0, 1]
        this.$binding.toolbarTitle.setAlpha(RangesKt.coerceAtMost(RangesKt.coerceAtLeast(f, 0.0f), 1.0f));
    }
}
