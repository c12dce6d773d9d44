package ads

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Wraps a list's adapter in the ad-placing adapter of the old search screens ([value]) and owns it
 * until [release]. The ads SDK is not part of the build, so the placer fills no ad slots and the
 * list shows the wrapped adapter's rows as they are.
 */
class MaxAdapterProvider(
    private val activity: Activity,
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
) {
    private var placer: AdPlacingAdapter? = null

    val value: AdPlacingAdapter
        get() = placer ?: AdPlacingAdapter(adapter).also { placer = it }

    /** Starts the ad load before the list is shown. */
    fun preload() {
        value.loadAds()
    }

    fun release() {
        placer?.destroy()
        placer = null
    }

    /** Passes every row, view type and change of [inner] through; ad rows would be placed between them. */
    @Suppress("UNCHECKED_CAST")
    class AdPlacingAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val inner = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>

        private val forward = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = notifyDataSetChanged()
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()
        }

        init {
            inner.registerAdapterDataObserver(forward)
        }

        /** Asks for ads once; none are served, so no ad row is added. */
        fun loadAds() = Unit

        /** Stops passing [inner]'s changes on; called once, when the provider is released. */
        fun destroy() {
            inner.unregisterAdapterDataObserver(forward)
        }

        override fun getItemCount(): Int = inner.itemCount

        override fun getItemViewType(position: Int): Int = inner.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            inner.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            inner.onBindViewHolder(holder, position)
    }
}
