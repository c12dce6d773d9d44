package search.items

import adapter.AdapterItem
import adapter.DiffItem
import app.search.res.FeatureSearchLayouts

/**
 * The progress row shown while suggestions or a results section are loading. All loading rows
 * are the same item.
 */
class LoadingItem : AdapterItem, DiffItem {
    override val layoutRes: Int get() = FeatureSearchLayouts.feature_search2_item_loading

    override fun isItemTheSame(other: AdapterItem): Boolean = other is LoadingItem

    override fun isContentTheSame(other: AdapterItem): Boolean = other is LoadingItem
}
