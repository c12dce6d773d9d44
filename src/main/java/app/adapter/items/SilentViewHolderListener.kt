/*
 * A ViewHolderListener that ignores every view holder: both the attach and the detach callback
 * have empty bodies.
 */
package app.adapter.items

import androidx.recyclerview.widget.RecyclerView
import app.adapter.listener.ViewHolderListener

class SilentViewHolderListener : ViewHolderListener {
    override fun onAttached(viewHolder: RecyclerView.ViewHolder) {
    }

    override fun onDetached(viewHolder: RecyclerView.ViewHolder) {
    }
}
