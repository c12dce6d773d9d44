/*
 * Adds articles to a lazy list, keyed by link, and can insert an info card and numbered native ad
 * slots between them. Without adContent, each article is one item and the info card shares that
 * item. With adContent, every article, the info card and each ad become separate keyed items.
 */
package io.fentevan.ui.components.article

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable

import app.article.model.Article

fun LazyListScope.articlesWithAds(
    articles: List<Article>,
    adPlacement: AdPlacement,
    adContent: (@Composable LazyItemScope.(placement: AdPlacement, adIndex: Int) -> Unit)?,
    index: Int = -1,
    infoCard: (@Composable () -> Unit)? = null,
    articleContent: @Composable LazyItemScope.(index: Int, article: Article) -> Unit
) {
    // Lazy list keys must be unique, so two articles with the same link would clash.
    val articleKey = { _: Int, article: Article -> article.link }

    if (adContent == null){
        itemsIndexed(articles, key = articleKey) { position, article ->
            articleContent(position, article)
            // With the default index of -1, the position would have to be -2, so no info card is
            // ever shown.
            if (infoCard != null && position == index - 1) {
                infoCard()
            }
        }
        return
    }

    var adCount = 0

    articles.forEachIndexed { ii, article ->
        item(key = articleKey(ii, article)) {
            articleContent(ii, article)
        }

        // The info card goes right after the article at position index - 1
        if (infoCard != null && ii == index-1) {
            // A fixed key is used, so at most one info card can appear.
            item(key = "info_card") { infoCard() }
        }
        // An ad after the second article, then after every interval articles, at most 12
        if(
            ii == 1 ||
            ii > 1 && (ii-1) % adPlacement.interval == 0
        ) {
            if(adCount<12) {
                val adIndex = adCount
                // Ad keys run from native_ad_0 to native_ad_11, and adIndex tells adContent which
                // slot it is filling.
                item(key = "native_ad_$adIndex") {
                    adContent(adPlacement, adIndex)
                }
                adCount++
            }
        }
    }
}
