/*
 * Decides which list positions get pixel offsets, for the top-level category list and the explore
 * list. Each constructor fixes the owner fragment, the offsets and a mode, and shouldOffset casts
 * the owner back to the type that mode expects. Every mode maps the global position through the
 * owner's concat adapter to a wrapped adapter and local position. Only positions inside a
 * NativeAdAdapter can qualify; its placement data then tells ad slots apart from items.
 */
package com.ralvolia.feature.cpa.ui.fragment.tlc

import app.ads.NativeAdAdapter
import app.ads.AdPositionIndex as PositionArray
import androidx.fragment.app.Fragment
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment
import decor.OffsetItemDecoration
import app.cpa.items.CpaCategoryItem2 as CategoryListItem
import app.cpa.items.CpaCarouselItem
import app.cpa.items.ExploreChipsItem

class TopLevelItemDecoration : OffsetItemDecoration {
    /**
     * 0 and 1 belong to TopLevelCategoryFragment, 2 to ExploreFragment; shouldOffset relies on
     * this pairing for its casts.
     */
    private val mode: Int
    val owner: Fragment

    /**
     * The horizontal offset applies to left and right, the vertical one to top and bottom.
     */
    constructor(fragment: ExploreFragment, hOffsetPx: Int, vOffsetPx: Int) : super(
        hOffsetPx,
        vOffsetPx,
        hOffsetPx,
        vOffsetPx
    ) {
        mode = 2
        owner = fragment
    }

    constructor(
        fragment: TopLevelCategoryFragment,
        leftOffsetPx: Int,
        rightOffsetPx: Int,
        bottomOffsetPx: Int
    ) : super(
        leftOffsetPx,
        0,
        rightOffsetPx,
        bottomOffsetPx
    ) {
        mode = 0
        owner = fragment
    }

    /**
     * Bottom spacing only.
     */
    constructor(fragment: TopLevelCategoryFragment, vOffsetPx: Int) : super(0, 0, 0, vOffsetPx) {
        mode = 1
        owner = fragment
    }

    override fun shouldOffset(position: Int): Boolean {
        return when (mode) {
            0 -> {
                val owner = owner as TopLevelCategoryFragment
                // Turns the global position into the wrapped adapter and the position inside it.
                val pair = owner.concatAdapter.value.getWrappedAdapterAndPosition(position)
                // Only ad slots inserted by the native ad adapter get an offset
                ((pair.first as? NativeAdAdapter)?.run {
                    val adPositions = placementPositioner.placementData
                    // A non-negative search result counts the local position as an ad slot.
                    PositionArray.binarySearch(adPositions.adCount, pair.second, adPositions.adOffsets) >= 0
                } ?: false)
            }

            1 -> {
                val owner = owner as TopLevelCategoryFragment
                val pair = owner.concatAdapter.value.getWrappedAdapterAndPosition(position)
                // Children not wrapped by the native ad adapter never get spacing.
                val adapter = pair.first as? NativeAdAdapter
                if (adapter == null) {
                    false
                } else {
                    val itemAdapter =
                        if (adapter == owner.bannerAdLoader.value) owner.bannerAdapter else owner.offersAdapter
                    // Only subcategory rows get spacing, so the carousel item does not.
                    itemAdapter.getItem(adapter.placementPositioner.toAdIndex(pair.second)) is CategoryListItem
                }
            }

            else -> {
                val owner = owner as ExploreFragment
                val featuredAdapter = owner.featuredAdapter
                val pair = owner.concatAdapter.getWrappedAdapterAndPosition(position)
                val adapter = pair.first as? NativeAdAdapter
                if (adapter != null) {
                    val positioner = adapter.placementPositioner
                    val adPositions = positioner.placementData
                    // Ad slots get spacing at once, without looking at items.
                    if (PositionArray.binarySearch(adPositions.adCount, pair.second, adPositions.adOffsets) >= 0) {
                        return true
                    }
                    val index = positioner.toAdIndex(pair.second)
                    // Indices past the featured items belong to the second adapter
                    val item = (if (index < featuredAdapter.itemCount) featuredAdapter
                    else owner.categoriesAdapter).getItem(index)
                    // Anything other than the carousel or the chips item gets spacing.
                    if (item !is CpaCarouselItem && item !is ExploreChipsItem) {
                        return true
                    }
                }
                // Reached for children not wrapped by a native ad adapter and for carousel or
                // chips items.
                false
            }
        }
    }
}
