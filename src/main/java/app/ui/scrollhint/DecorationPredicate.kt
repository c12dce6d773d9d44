package app.ui.scrollhint

import androidx.recyclerview.widget.RecyclerView
import recycler.ItemAdapter

/**
 * Which rows of a search list get the list margins: a position that holds an item of the list's
 * [ItemAdapter]. [kind] tells which list (0 news topics, 1 scroll hint, 2 topics); all use the
 * same rule.
 */
class DecorationPredicate(private val recyclerView: RecyclerView, private val kind: Int) : (Int) -> Any? {
    override fun invoke(position: Int): Any? =
        (recyclerView.adapter as? ItemAdapter)?.items?.getOrNull(position) != null
}
