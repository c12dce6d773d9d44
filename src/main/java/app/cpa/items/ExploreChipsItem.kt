/*
 * Builds the explore screen's row of category chips. Bind clears the chip group, then inflates one
 * chip per section, tagged with its category and labelled. It checks the selected chip, and
 * finally installs a DispatchingCallback for later checked-state changes.
 */
package app.cpa.items

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import app.ads.DispatchingCallback
import app.binding.ChipBinding
import app.binding.ChipGroupBindingBase
import app.cpa.CpaLayoutRes
import com.ralvolia.feature.cpa.ui.fragment.explore.CategorySection
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment
import feature.binding.BindingViewHolder
import listitem.AdapterItem
import listitem.BindableItem
import listitem.DiffItem

class ExploreChipsItem(val categories: List<CategorySection>?, val fragment: ExploreFragment?) : AdapterItem, DiffItem, BindableItem {
    override val viewType: Int = CpaLayoutRes.feature_cpa_layout_explore_chips_row

    override fun bind(holder: BindingViewHolder) {
        val binding = (holder.binding as ChipGroupBindingBase).apply {
            // Removing the old chips first keeps a recycled row from showing chips left over from
            // an earlier bind.
            chipGroup.removeAllViews()
        }

        val layoutInflater = LayoutInflater.from(holder.itemView.context)

        categories?.forEach { section ->
            val v = DataBindingUtil.inflate<ChipBinding>(layoutInflater, CpaLayoutRes.feature_cpa_layout_explore_chips_row_item, binding.chipGroup, false).apply {
                // ChipGroup.check works by view id, so each chip gets a freshly generated id.
                chip.id = View.generateViewId()
                chip.tag = section.category
                // Two category names get fixed display labels. Any other name is shown as it is.
                chip.text = when(section.category.name) {
                    "App" -> "Popular Apps"
                    "Game" -> "Popular Games"
                    else -> section.category.name
                }
            }

            binding.chipGroup.addView(v.root)

            if(section.selected) {
                // Clearing the listener before check keeps a callback from an earlier bind from
                // reporting this programmatic selection.
                binding.chipGroup.setOnCheckedStateChangeListener(null)
                binding.chipGroup.check(v.chip.id)
            }

        }

        (holder.binding as ChipGroupBindingBase).chipGroup.setOnCheckedStateChangeListener(DispatchingCallback(this, 4))
    }

    override fun areContentsSame(newItem: AdapterItem): Boolean {
        return (newItem as? ExploreChipsItem)?.categories == categories
    }

    override fun areItemsSame(newItem: AdapterItem): Boolean = viewType == newItem.viewType
}
