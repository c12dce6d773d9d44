package com.ralvolia.news.core.ui.databinding

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import app.article.model.Article
import com.ralvolia.news.core.ui.viewmodel.NewsUserViewModel
import kotlinx.coroutines.launch
import launcher.feed.cards.NewsArticleItemBase
import timber.log.Timber

/**
 * Opens a tapped article of the launcher feed and marks it read. [interceptNewsItemClicked] is
 * first handed the open action; when it answers true it has handled the click itself.
 * [onBookmarkChanged] is kept for the rows' bookmark buttons.
 */
class NewsItemClickHandler(
    private val interceptNewsItemClicked: (Any?) -> Any?,
    private val activity: Activity,
    private val userViewModel: NewsUserViewModel,
    val onBookmarkChanged: Any?,
) : NewsArticleCallbacks {

    override fun bindItem(v: View, item: NewsArticleItemBase, position: Int) {
        // Placeholder rows carry the empty article and open nothing.
        val article = item.binding?.takeIf { it != NewsArticleItemBase.EMPTY_ARTICLE } ?: return
        val open = { openArticle(article) }
        if (interceptNewsItemClicked(open) == true) return
        open()
    }

    private fun openArticle(article: Article) {
        userViewModel.viewModelScope.launch { userViewModel.markRead(article) }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.link)))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "openArticle: no activity for ${article.link}")
        }
    }
}
