package app.ui.holders

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.items.BindableItem

/** What a filterable row shows: its [label], which a search query is matched against. */
data class SearchFilterData(val label: String)

/**
 * A row of a filterable list showing [data]'s label in its text view. [type] is its view
 * type. IndexedFunction2 selector 25 keeps the rows whose label contains the query.
 */
class SearchFilterText(val data: SearchFilterData, private val type: Int) : BindableItem {
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder.itemView as? TextView)?.text = data.label
    }

    override fun getType(): Int = type
}

/** The alternative style of [SearchFilterText]: same data and filtering, its own view type. */
class SearchFilterTextAlt(val data: SearchFilterData, private val type: Int) : BindableItem {
    override fun bindView(holder: RecyclerView.ViewHolder, payloads: MutableList<Any?>) {
        (holder.itemView as? TextView)?.text = data.label
    }

    override fun getType(): Int = type
}
