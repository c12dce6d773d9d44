package recycler

import feature.binding.BindingViewHolder

/**
 * A row that binds its own views; [onBind] runs when the adapter binds the row.
 */
interface BindableItem : feature.items.BindableItem {
    fun onBind(holder: BindingViewHolder)

    override fun bind(holder: BindingViewHolder) = onBind(holder)
}
