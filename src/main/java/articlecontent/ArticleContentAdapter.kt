/*
 * Shows an article's rows in a RecyclerView using views built in code: an ImageView for ImageItem
 * and a TextView for every other item. setItems copies the list and redraws all rows.
 * getItemViewType picks one of three view types, and onBindViewHolder fills each view according to
 * its item's class, loading images with Picasso and setting titles to 22sp.
 */
package articlecontent

import android.text.SpannableStringBuilder
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso

/**
 * The body of an old-search article: a title, paragraphs, images and bulleted lists, one row an
 * item ([TitleItem], [ParagraphItem], [ImageItem], [UnorderedListItem]).
 */
class ArticleContentAdapter : RecyclerView.Adapter<ArticleContentAdapter.ItemHolder>() {

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view)

    var items: List<Any> = emptyList()
        private set

    fun setItems(newItems: List<Any>) {
        // Copying the list keeps later changes to the caller's list from reaching the adapter
        // without a notify.
        items = newItems.toList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Paragraphs and lists share TYPE_TEXT because both only set text on a TextView.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ImageItem -> TYPE_IMAGE
        is TitleItem -> TYPE_TITLE
        else -> TYPE_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // With adjustViewBounds and a wrap_content height, the image keeps its aspect ratio across
        // the full width.
        val view = if (viewType == TYPE_IMAGE) ImageView(parent.context).apply {
            adjustViewBounds = true
        } else TextView(parent.context)
        view.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (val item = items[position]) {
            is ImageItem -> Picasso.get().load(item.url).into(holder.itemView as ImageView)
            is TitleItem -> (holder.itemView as TextView).apply {
                text = item.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
            }
            is ParagraphItem -> (holder.itemView as TextView).text = item.text
            is UnorderedListItem -> (holder.itemView as TextView).text = SpannableStringBuilder().apply {
                // Each element gets a bullet, and every element after the first starts on a new
                // line, so two elements become two bulleted lines with no trailing newline.
                item.elements.forEachIndexed { index, element ->
                    if (index > 0) append('\n')
                    append("\u2022 ").append(element)
                }
            }
        }
    }

    private companion object {
        const val TYPE_TEXT = 0
        const val TYPE_IMAGE = 1
        const val TYPE_TITLE = 2
    }
}
