/*
 * Clears the view model's adsTimestamp to 0 whenever a native ad reports a click.
 */
package com.ralvolia.launcher3.allapps;

import ads.NativeAdEventAdapter;

public final class AdClickListener extends NativeAdEventAdapter {

    public final AllAppsAdsViewModel viewModel;

    public AdClickListener(AllAppsAdsViewModel allAppsAdsViewModel) {
        this.viewModel = allAppsAdsViewModel;
    }

    @Override
    public final void onAdClicked() {
        this.viewModel.adsTimestamp = 0L;
    }
}
