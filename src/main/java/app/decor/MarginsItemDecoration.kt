package app.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.bouncycastle.jcajce.util.a_2

class MarginsItemDecoration(val marginsLookUp: a_2) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For a view no longer in the adapter, position is -1, and it is passed to the lookup
        // unchanged.
        with(marginsLookUp) { outRect.set(s(position), p(position), c(position), o(position)) }
    }
}
