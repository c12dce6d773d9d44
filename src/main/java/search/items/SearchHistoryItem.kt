/*
 * Adapter row that renders search history entries as chips in a ChipGroup. Each bind clears the
 * group and builds one chip per entry with the shared style from AbstractChipItem. A click
 * listener is added to each chip when the binding has actions. Unless expanded is set, the group's
 * maximum height is then capped at two rows of chips.
 */
package search.items

import android.util.TypedValue
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import app.search.res.FeatureSearchLayouts
import app.ui.binding.SearchHistoryBinding
import app.util2.ComposeUtils
import app.adapter.AdapterItem
import app.adapter.DiffItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import feature.binding.BindingViewHolder

class SearchHistoryItem(
    val items: List<SearchHistorySuggestItem>,
) : AbstractChipItem(
    chipMinHeight = ComposeUtils.dpToPx(32).toFloat()
), DiffItem {
    override val viewType: Int
        get() = FeatureSearchLayouts.feature_search2_item_search_history


    /**
     * Read only during bind, so a change takes effect on the next bind. It is not part of content
     * equality.
     */
    var expanded: Boolean = false

    override fun bind(holder: BindingViewHolder) {
        holder.bindChips()
    }

    fun getChipGroup (h: BindingViewHolder): ChipGroup {
        return (h.binding as SearchHistoryBinding).chipGroup
    }

    private fun BindingViewHolder.bindChips() {
        // Cleared first so that rebinding does not append a second set of chips.
        getChipGroup(this).removeAllViews()

        for (it in items) {
            val chip = Chip(itemView.context, null, chipStyle)
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
            chip.setTextColor(chipTextColor(itemView.context))

            chip.text = it.text
            chip.elevation = 0f
            chip.chipMinHeight = chipMinHeight
            chip.chipIconSize = 0f

            chip.setChipBackgroundColor(chipBackgroundColor(itemView.context))

            chip.chipIcon = null

            getChipGroup(this).addView(chip)

            val presenter = (binding as SearchHistoryBinding).actions
            // When the binding has no actions, the chips are shown but do nothing when tapped.
            if (presenter != null) {
                chip.setOnClickListener(
                    SearchHistoryClickListener(
                        presenter = presenter,
                        chip = chip,
                        item = it,
                        holder = this,
                    )
                )
            }
        }

        // When collapsed, limit the group to two rows of chips
        val lp = getChipGroup(this).layoutParams as? ConstraintLayout.LayoutParams
        if (lp != null) {
            // The cap applies only while collapsed and only when the group has a chip to measure.
            // An empty group or the expanded state sets WRAP_CONTENT instead.
            lp.matchConstraintMaxHeight = if (!expanded) {
                val contentCheckerChip = getChipGroup(this)
                    .children.firstOrNull()
                if (contentCheckerChip != null) {
                    // Measured with both specs set to 0, meaning UNSPECIFIED, to get the chip's
                    // natural height. For example, a height of 96 and a vertical spacing of 24
                    // give 2·96 + 3·24 = 264 px.
                    contentCheckerChip.measure(0, 0)
                    val height = contentCheckerChip.measuredHeight
                    2 * height + 3 * getChipGroup(this).chipSpacingVertical
                } else ViewGroup.LayoutParams.WRAP_CONTENT
            } else ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }



    override fun isContentSame(newItem: AdapterItem): Boolean {
        return newItem is SearchHistoryItem && newItem.items == items
    }

    override fun isItemSame(newItem: AdapterItem): Boolean {
        return viewType == newItem.viewType
    }
}
