package com.ralvolia.feature.search3.ui.screen

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search3.data.repository.SearchConfigRepository
import com.ralvolia.feature.search3.ui.components.articles.Article
import handler.ArticleHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SearchScreenState(
    application: Application,
    searchConfigRepository: SearchConfigRepository,
) : AndroidViewModel(application) {
    /**
     * BUFFERED lets trySend succeed without suspending until the buffer fills. receiveAsFlow hands
     * each event to one collector only.
     */
    val events = Channel<ScreenMarker>(Channel.BUFFERED)
    val eventFlow = events.receiveAsFlow()

    /**
     * Events sent while the buffer is full are dropped, because the trySend result is ignored.
     */
    fun sendEvent(event: ScreenMarker) = events.trySend(event).let { }

    /** A click on an article of a section, with its position among the section's articles. */
    fun onArticleClick(article: Article, handler: ArticleHandler) = sendEvent(ArticleClick(article, handler.positionOf(article)))

    /** The "view more" action of an article section; it refers to the section's first article. */
    fun onViewMore(articles: List<Article>) = sendEvent(ArticleCtaClick(articles.first()))

    /** A click on a sponsored link, with its position among the shown links. */
    fun onSponsoredLinkClick(link: SponsoredLink, position: Int) = sendEvent(SponsoredLinkClick(link, position))
}
