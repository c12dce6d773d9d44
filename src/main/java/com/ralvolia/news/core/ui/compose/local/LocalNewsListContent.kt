/*
 * Builds the local news lazy list as a function object that a LazyColumn can take as its content
 * lambda. Each invocation first adds the weather services row, but only when weather data is
 * present. It then adds either the empty-state item or the articles interleaved with ads. Click
 * and favorite callbacks are handed through unchanged to the row and the article items.
 */
package com.ralvolia.news.core.ui.compose.local

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import com.ralvolia.api.news.model.Article
import com.ralvolia.api.weather.model.Current
import io.fentevan.ui.components.article.AdPlacement
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.ArticleItem
import io.fentevan.ui.components.article.articlesWithAds
import velreno.VelreNo

class LocalNewsListContent(
    private val articles: List<Article>,
    private val sourceName: String,
    private val currentWeather: State<Current?>,
    private val selectedLocation: VelreNo,
    private val onItemClick: (String, String) -> Unit,
    private val onItemFavorite: (Article, Boolean) -> Unit,
    private val onWeatherClick: (String, String) -> Unit,
    private val articleActions: ArticleCallbacks
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Local Services Row
        currentWeather.value?.let { weather ->
            scope.item(
                key = "local_services_row"
            ) {
                LocalServicesRow(
                    weather = weather,
                    location = selectedLocation,
                    onItemClick = onItemClick,
                    onFavoriteClick = onItemFavorite,
                    onWeatherClick = onWeatherClick
                )
            }
        }

        // Only one branch adds items, so the empty message never appears next to articles.
        if (articles.isEmpty()) {
            scope.item(
                key = "empty_articles"
            ) {
                // with brings the object into scope so that its LazyItemScope extension Content
                // runs on this item's scope.
                with(LocalNewsEmptyItem) { Content() }
            }
        } else {
            // The ad placement tags each ad with the source name and this screen.
            scope.articlesWithAds(
                articles = articles,
                adPlacement = AdPlacement(source = sourceName, screen = "local_news"),
            ) { article ->
                ArticleItem(article = article, callbacks = articleActions)
            }
        }
    }
}
