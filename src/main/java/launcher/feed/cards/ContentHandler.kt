package launcher.feed.cards

import com.ralvolia.news.core.ui.databinding.NewsArticleCallbacks

/**
 * The launcher feed's content view as the cards see it: the target of their clicks, and the one
 * that binds news article rows.
 */
interface ContentHandler : NewsArticleCallbacks
