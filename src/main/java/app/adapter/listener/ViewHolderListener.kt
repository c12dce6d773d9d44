package app.adapter.listener

import androidx.recyclerview.widget.RecyclerView

/** Told when an adapter's view holder is attached to or detached from the window. */
interface ViewHolderListener {
    fun onAttached(viewHolder: RecyclerView.ViewHolder)

    fun onDetached(viewHolder: RecyclerView.ViewHolder)
}
