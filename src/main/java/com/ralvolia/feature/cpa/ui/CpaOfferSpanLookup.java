/*
 * Decides for each adapter position whether a grid cell spans the full width, with the rule chosen
 * by mode. Mode 1 spans every item except hero images, mode 0 spans only hero images, and any
 * other mode spans exactly the positions found among the ad offsets.
 */
package com.ralvolia.feature.cpa.ui;

import app.ads.AdPositionIndex;

import app.cpa.items.HeroImageItem;

import decor.SpanSizeBase;

public final class CpaOfferSpanLookup extends SpanSizeBase {
    public final CpaOfferActivity activity;
    public final int mode;

    public CpaOfferSpanLookup(CpaOfferActivity activity, int spanCount, int spanSize) {
        // With spanSize 2, the second and fourth base arguments become spanCount; otherwise they
        // are 0. spanSize is also stored as the mode, so 2 selects the ad-offset rule.
        super(spanCount, spanSize == 2 ? spanCount : 0, spanCount, spanSize == 2 ? spanCount : 0);
        this.mode = spanSize;
        this.activity = activity;
    }

    /**
     * This constructor always uses mode 0, the hero-image rule.
     */
    public CpaOfferSpanLookup(CpaOfferActivity activity, int spanCount, int fullSpanSize, int adSpanSize) {
        super(spanCount, 0, fullSpanSize, adSpanSize);
        this.mode = 0;
        this.activity = activity;
    }

    @Override
    public final boolean isFullSpan(int position) {
        if (mode == 1) {
            int adjustedPos = activity.getHelper().placementPositioner.toAdIndex(position);
            // A converted index that falls outside the item list, including a negative result, is
            // never full span.
            if (adjustedPos >= 0 && adjustedPos < activity.getLifecycleCallbacks().getItems().size()) {
                return !(activity.getLifecycleCallbacks().getItem(adjustedPos) instanceof HeroImageItem);
            }
            return false;
        } else if (mode == 0) {
            int adjustedPos = activity.getHelper().placementPositioner.toAdIndex(position);
            if (adjustedPos >= 0 && adjustedPos < activity.getLifecycleCallbacks().getItems().size()) {
                return activity.getLifecycleCallbacks().getItem(adjustedPos) instanceof HeroImageItem;
            }
            return false;
        } else {
            AdPositionIndex index = activity.getHelper().placementPositioner.placementData;
            // A non-negative binarySearch result means the position was found among the first
            // count ad offsets.
            return AdPositionIndex.binarySearch(index.count, position, index.adOffsets) >= 0;
        }
    }
}
