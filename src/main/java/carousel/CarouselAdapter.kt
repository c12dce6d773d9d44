package carousel

import feature.items.AdapterItem
import recycler.ArticleHandlerHolder
import recycler.ItemAdapter

/**
 * Adapter of an endless carousel. Once it holds items it reports Int.MAX_VALUE positions and shows
 * item (position % size) at each, so a list started from the middle scrolls both ways without end.
 * [kind] only tells the callers' carousels apart.
 */
open class CarouselAdapter(presenter: ArticleHandlerHolder?, val kind: Int) : ItemAdapter(presenter) {

    override fun getItemCount(): Int = if (items.isEmpty()) 0 else Int.MAX_VALUE

    override fun getItem(position: Int): AdapterItem? =
        if (items.isEmpty() || position < 0) null else items[position % items.size]
}
