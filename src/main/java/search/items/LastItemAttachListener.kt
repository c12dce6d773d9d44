/*
 * Waits for a child of the action cards list to attach, then smooth-scrolls to the last position
 * of the owner's adapter.
 */
package search.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.TopSmoothScroller
import feature.binding.BindingViewHolder

class LastItemAttachListener(val owner: ActionCardsItem, val holder: BindingViewHolder) :
    RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        runCatching {
            val rv = owner.getRecyclerView(holder)
            // For example, 5 cards give a target position of 4.
            val lastPosition = owner.adapter.itemCount - 1
            val scroller = TopSmoothScroller(rv.context)
            scroller.targetPosition = lastPosition
            rv.layoutManager?.startSmoothScroll(scroller)
        }.onSuccess {
            owner.getRecyclerView(holder).removeOnChildAttachStateChangeListener(this)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
    }
}
