/*
 * Fills a lazy list with articles interleaved with ad banners and chooses the ad screen name and
 * article renderer from an integer mode. An instance is itself the LazyListScope block, so it can
 * be passed wherever list content is expected. Each branch calls articlesWithAds with the same
 * items, ad unit id and an AdPlacement third argument of 8. The branches differ only in the screen
 * name and in which renderer draws articles.
 */
package com.ralvolia.news.core.ui.compose.browse

import androidx.compose.foundation.lazy.LazyListScope
import com.ralvolia.news.core.ui.compose.local.ArticleItemContent as LocalArticleItemContent
import app.news.compose.AdBannerLambda
import io.fentevan.ui.components.article.AdPlacement
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.articlesWithAds
import app.article.model.Article

class BrowseLazyListContent(
    private val items: List<Article>,
    private val adUnitId: String,
    private val articleActions: ArticleCallbacks,
    private val mode: Int,
) : (LazyListScope) -> Unit {
    // mode picks the screen whose article list this fills
    override fun invoke(scope: LazyListScope) {
        // Any mode outside 0 to 2, including negative values, falls through to the trending_news
        // branch.
        when (mode) {
            // Mode 0 alone uses this package's ArticleItemContent, so its articles show as plain
            // ArticleCard items; the other modes use the imported local renderer with an integer
            // argument.
            0 -> scope.articlesWithAds(
                articles = items,
                adPlacement = AdPlacement(adUnitId, "browse_source", 8),
                adContent = { placement, adIndex -> AdBannerLambda(placement.adUnitId, placement.screenName, adIndex) },
                articleContent = { index, article -> ArticleItemContent(articleActions)(index, article) },
            )

            // Modes 1, 2 and the fallback pass 1, 3 and 4 to the local renderer.
            1 -> scope.articlesWithAds(
                articles = items,
                adPlacement = AdPlacement(adUnitId, "preview_location", 8),
                adContent = { placement, adIndex -> AdBannerLambda(placement.adUnitId, placement.screenName, adIndex) },
                articleContent = { index, article -> LocalArticleItemContent(1, articleActions)(index, article) },
            )

            2 -> scope.articlesWithAds(
                articles = items,
                adPlacement = AdPlacement(adUnitId, "search_results", 8),
                adContent = { placement, adIndex -> AdBannerLambda(placement.adUnitId, placement.screenName, adIndex) },
                articleContent = { index, article -> LocalArticleItemContent(3, articleActions)(index, article) },
            )

            else -> scope.articlesWithAds(
                articles = items,
                adPlacement = AdPlacement(adUnitId, "trending_news", 8),
                adContent = { placement, adIndex -> AdBannerLambda(placement.adUnitId, placement.screenName, adIndex) },
                articleContent = { index, article -> LocalArticleItemContent(4, articleActions)(index, article) },
            )
        }
    }
}
