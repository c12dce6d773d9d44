/*
 * Base for single-line suggestion rows. Every subclass shares one layout, so rows are always the
 * same item and differ only in content. Subclasses check their own type and then call super to
 * compare title, icon and tint.
 */
package search.items

import adapter.AdapterItem
import adapter.DiffItem
import app.search.res.FeatureSearchLayouts

abstract class SuggestItem(
    val title: String,
    val iconRes: Int,
    val tintAttr: Int
) : AdapterItem, DiffItem {

    final override val layoutRes = FeatureSearchLayouts.feature_search2_item_suggest
    open val dismissible = false
    abstract fun getAnalyticsParams(): Map<String, Any?>
    val extras: Map<String, Any?> = emptyMap()

    final override fun isItemTheSame(other: AdapterItem): Boolean = layoutRes == other.layoutRes

    override fun isContentTheSame(other: AdapterItem): Boolean =
        other is SuggestItem
                && title == other.title
                && iconRes == other.iconRes
                && tintAttr == other.tintAttr
}
