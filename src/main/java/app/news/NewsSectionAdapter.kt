package app.news

import feature.binding.BindingViewHolder
import recycler.ArticleHandlerHolder
import recycler.ItemAdapter

/**
 * Adapter of the news section chips shown in the topics header row. The chip at
 * [selectedPosition] is shown selected; the host refreshes the old and the new position when the
 * selection moves.
 */
class NewsSectionAdapter(presenter: ArticleHandlerHolder?) : ItemAdapter(presenter) {

    var selectedPosition: Int = 0

    override fun bindItem(holder: BindingViewHolder, position: Int, payloads: List<Any>) {
        super.bindItem(holder, position, payloads)
        holder.binding.root.isSelected = position == selectedPosition
    }
}
