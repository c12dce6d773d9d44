package app.adapter.items

import androidx.recyclerview.widget.I0_2
import app.adapter.listener.ViewHolderListener

/**
 * Both callbacks do nothing, so attaching and detaching view holders has no effect.
 */
class SilentViewHolderListener : ViewHolderListener {
    override fun onAttached(viewHolder: I0_2) {
    }

    override fun onDetached(viewHolder: I0_2) {
    }
}
