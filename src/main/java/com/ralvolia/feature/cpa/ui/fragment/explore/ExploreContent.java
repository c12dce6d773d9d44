/*
 * Merges the category chip and offer listener callbacks into one type.
 */
package com.ralvolia.feature.cpa.ui.fragment.explore;

import app.cpa.items.CategoryChipListener;
import app.cpa.items.CpaOfferListener;

public interface ExploreContent extends CategoryChipListener, CpaOfferListener {
}
