/*
 * RecyclerView adapter that uses each item's layoutId() as both its view type and the data-binding
 * layout to inflate. submitList diffs the current list against the new one and dispatches the
 * changes, and RecyclerView then calls the bind overloads. Both overloads go through
 * bindWithPayloads.
 */
package recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import feature.binding.BindingViewHolder
import feature.items.AdapterItem
import feature.items.BindableItem

open class ItemAdapter(private val presenter: ArticleHandlerHolder?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	private val rebindCallback = RebindObserver(this)

	var items: MutableList<AdapterItem> = mutableListOf()
		private set

	internal var recyclerView: RecyclerView? = null

	override fun onCreateViewHolder(
		parent: ViewGroup, viewType: Int,
	): RecyclerView.ViewHolder {
		return BindingViewHolder(
			DataBindingUtil.inflate(
				/* inflater = */ LayoutInflater.from(parent.context),
				/* layoutId = */ viewType,
				/* parent = */ parent,
				/* attachToParent = */ false
			)
		).apply {
			binding.addOnRebindCallback(rebindCallback)
		}
	}

	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		if (item != null) {
			return item.layoutId()
		} else {
			// getItem returns null for an out-of-range position, so its view type cannot be
			// resolved; the message therefore always shows null.
			throw IllegalStateException("unknown item type $item")
		}
	}

	override fun getItemCount(): Int {
		return this.items.size
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = null
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
	) {
		bindWithPayloads(holder as BindingViewHolder, position, listOf())
	}

	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int,
		payloads: MutableList<Any>,
	) {
		bindWithPayloads(holder as BindingViewHolder, position, payloads)
	}

	fun bindWithPayloads(
		holder: BindingViewHolder,
		position: Int,
		payloads: List<Any>,
	) {
		// Binds when there are no payloads or when any payload is not PAYLOAD_SENTINEL; a payload
		// list of only [PAYLOAD_SENTINEL] skips bindItem and only flushes the pending bindings.
		if ((payloads.isEmpty() || (payloads.any { it !== PAYLOAD_SENTINEL }))) {
			bindItem(holder, position, payloads)
		}
		// Runs on every path, so binding expressions are evaluated at once even for sentinel-only
		// updates.
		holder.binding.executePendingBindings()
	}

	open fun bindItem(
		holder: BindingViewHolder,
		position: Int,
		payloads: List<Any>,
	) {
		val item = getItem(position)

		// Binding variable ids: 7 is the item, 8 its position, 6 the presenter
		holder.binding.setVariable(7, item)
		holder.binding.setVariable(8, position)
		presenter?.let {
			holder.binding.setVariable(6, it)
		}

		// BindableItem items get an extra bind step after the binding variables are set.
		if (item is BindableItem) {
			item.bind(holder)
		}
	}

	open fun getItem(position: Int): AdapterItem? {
		// Any out-of-range position, including every position in an empty list, returns null
		// instead of throwing.
		return if (position in items.indices) {
			items[position]
		} else {
			null
		}
	}

	fun submitList(items: List<AdapterItem>) {
		val result = DiffUtil.calculateDiff(
			/* cb = */ ItemDiffCallback(this.items, items),
			/* detectMoves = */ true
		)
		// The diff is computed before the list is replaced. A copy is kept, so later changes to
		// the caller's list do not change the adapter's data.
		this.items = items.toMutableList()

		result.dispatchUpdatesTo(this)
	}

	companion object {
		/**
		 * A payload that only runs the pending bindings in [bindWithPayloads]
		 * without binding the item again.
		 */
		val PAYLOAD_SENTINEL = Any()
	}
}
