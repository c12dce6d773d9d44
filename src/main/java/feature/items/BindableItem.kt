package feature.items

import feature.binding.BindingViewHolder

/**
 * A row that binds its own views once the adapter has set the binding variables.
 */
interface BindableItem {
    fun bind(holder: BindingViewHolder)
}
