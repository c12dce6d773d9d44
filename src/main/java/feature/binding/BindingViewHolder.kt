/*
 * Keeps a data binding and hands its root view to RecyclerView as the item view, with
 * DEFAULT_VIEW_TYPE fixed at 0.
 */
package feature.binding

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
