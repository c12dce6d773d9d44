package sponsoredlist

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.feature.search.data.model.SponsoredContentResponse
import com.ralvolia.feature.search.data.model.SponsoredPost
import sponsoredposts.SponsoredPostLauncher

/**
 * The old search's list of sponsored posts: one row a post showing its headline; a tap goes to
 * [launcher] with the post and its position. Each response's articles are added after the rows
 * already shown.
 */
class SponsoredPostsAdapter(private val launcher: SponsoredPostLauncher) :
    ListAdapter<SponsoredPost, SponsoredPostsAdapter.PostHolder>(DIFF) {

    class PostHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    fun submitResponse(response: SponsoredContentResponse) {
        // The first page replaces the list; later pages continue it.
        val shown = if (response.startResult <= 1) emptyList() else currentList
        submitList(shown + response.articles.filter { post -> shown.none { it.uid == post.uid } })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return PostHolder(text)
    }

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        val post = getItem(position)
        holder.text.text = post.headline
        holder.text.setOnClickListener { v ->
            launcher.onLaunchSponsoredPost(v, post, holder.bindingAdapterPosition)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<SponsoredPost>() {
            override fun areItemsTheSame(oldItem: SponsoredPost, newItem: SponsoredPost) = oldItem.uid == newItem.uid
            override fun areContentsTheSame(oldItem: SponsoredPost, newItem: SponsoredPost) = oldItem == newItem
        }
    }
}
