package recycler

import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * Turns a binding's own rebind (after an observable field changed) into an adapter change with
 * [ItemAdapter.PAYLOAD_SENTINEL], so the row is rebound through the adapter and RecyclerView can
 * animate it. While the list is computing its layout, or the row has no adapter position, the
 * binding rebinds itself as usual.
 */
class RebindObserver(private val adapter: ItemAdapter) : OnRebindCallback<ViewDataBinding>() {
    override fun onPreBind(binding: ViewDataBinding): Boolean {
        val recyclerView = adapter.recyclerView ?: return true
        if (recyclerView.isComputingLayout) return true
        val position = recyclerView.getChildAdapterPosition(binding.root)
        if (position == RecyclerView.NO_POSITION) return true
        adapter.notifyItemChanged(position, ItemAdapter.PAYLOAD_SENTINEL)
        return false
    }
}
