/*
 * Packs several list-building routines into one function object, where kind picks the routine and
 * the untyped fields are cast to whatever that routine needs. Kind 0 hands out an ad loader. It
 * first tries to take a buffered loader from the registry's map, keyed by screen name and ad unit
 * id, and otherwise creates one. The other kinds read a LazyListScope from the argument and add
 * keyed items to it, then return Unit. If the fields do not match what the chosen kind expects,
 * the casts throw ClassCastException. The secondary constructors fix the kind and reorder the
 * arguments into the right fields.
 */
package com.ralvolia.core.ads.compose

import actions.ArticleActions
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import cards.WeatherCardContent
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.notes.ui.SharedContentLambda
import com.ralvolia.feature.search3.ui.components.articles.ApiArticleItem
import com.ralvolia.feature.search3.ui.screen.SearchAdContent
import com.ralvolia.feature.search3.ui.screen.SearchCardContent
import com.ralvolia.news.core.ui.compose.follow.FollowingItemContent
import com.ralvolia.news.core.ui.compose.local.ArticleItemContent
import compose.ComposableLambdas
import io.fentevan.ui.components.article.AdPlacement
import io.fentevan.ui.components.article.ArticleCallbacks
import io.fentevan.ui.components.article.articleListWithAds
import io.fentevan.viewmodel.FeedUiState
import timber.log.Timber

/**
 * Shared body of several lambdas; [kind] selects which one runs:
 * 0 - ad loader lookup, 1 - search feed items, 2 - local cards row, 3 - paginated article list.
 */
class LazyContentBuilder(
    val source: Any?,
    val label: String,
    val detail: Any?,
    val target: Any?,
    val option: Any?,
    val number: Int,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Fixes kind to 2. source, target and option are read back as the weather, crime-map and
     * traffic click handlers, and label, detail and number go to the weather card.
     */
    constructor(
        label: String,
        detail: String,
        number: Int,
        source: Function0<*>,
        target: Function0<*>,
        option: Function0<*>,
    ) : this(source, label, detail, target, option, number, 2)

    /**
     * Fixes kind to 3, which is handled by the final else branch. That branch also runs for any
     * kind other than 0, 1 or 2.
     */
    constructor(
        source: Function2<*, *, *>?,
        number: Int,
        target: List<*>,
        label: String,
        detail: String,
        option: ArticleCallbacks,
    ) : this(source, label, detail, target, option, number, 3)

    /**
     * Kind 0 ignores arg, but every other kind casts it to LazyListScope, so those kinds must be
     * invoked with the list scope.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 has no secondary constructor. The primary one must put the registry in
                // source, the screen name in detail, a Context in target, the size in option and
                // the ad unit id in label.
                val registry = source as AdLoaderRegistry
                val screenName = detail as String
                val context = target as Context
                val adSize = option as EetNativeAdSize
                val adUnitId = label
                val key = "$screenName:$adUnitId"
                // remove, not get, so a buffered loader is handed out only once and a second call
                // with the same key creates a new one. For screen "home" and unit "u1" the key is
                // "home:u1". A null value stored in the map is treated the same as a missing key.
                var loader = registry.bufferedLoaders.remove(key)
                val position = number
                if (loader != null) {
                    Timber.d("getAdLoader: found buffered loader")
                    // A buffered loader already exists, so it only needs load with the new
                    // position. A fresh loader instead receives the position through createLoader.
                    loader.load(position)
                } else {
                    Timber.d("getAdLoader: creating a new loader")
                    // placement and additionalAttrs come from the registry itself, not from this
                    // object's fields.
                    loader = registry.createLoader(
                        position,
                        context,
                        adSize,
                        adUnitId,
                        screenName,
                        registry.placement,
                        registry.additionalAttrs,
                    )
                }
                return loader
            }

            1 -> {
                // Kind 1 expects the feed state, the actions, and the two click callbacks in
                // source, detail, target and option.
                val state = source as FeedUiState
                val actions = detail as ArticleActions
                val onArticleClick = target as Function2<*, *, *>
                val onArticleAction = option as Function2<*, *, *>
                val scope = arg as LazyListScope
                // feedId and timestamp are copied into every ApiArticleItem, so each item carries
                // the feed it came from.
                val feedId = state.id
                val timestamp = state.timestamp
                // The block index is part of every key, so two blocks with the same type and id
                // still get distinct keys. An ordinal above 5 reaches the else branch and throws
                // NoWhenBranchMatchedException.
                state.blocks.forEachIndexed { index, block ->
                    // Dispatches on the ContentType ordinal
                    when (block.type.ordinal) {
                        // Ordinal 1 puts the whole block into a single list item that holds all
                        // its articles. A block with null articles adds nothing.
                        1 -> {
                            val articles = block.articles
                            if (articles != null) {
                                val items = articles.map { ApiArticleItem(it, feedId, timestamp) }
                                // For the block at index 2 with id "b7", the key is "<type>/b7/2".
                                scope.item(
                                    key = "${block.type}/${block.id}/$index",
                                    content = SharedContentLambda(4, items, actions, onArticleClick, onArticleAction),
                                )
                            }
                        }

                        // Ordinal 2 adds one list item per article. The key adds the article id
                        // and its position, so repeated article ids inside a block stay unique.
                        2 -> {
                            val articles = block.articles
                            if (articles != null) {
                                val items = articles.map { ApiArticleItem(it, feedId, timestamp) }
                                items.forEachIndexed { itemIndex, item ->
                                    scope.item(
                                        key = "${block.type}/${block.id}/$index/${item.id}/$itemIndex",
                                        content = SearchCardContent(
                                            item,
                                            actions,
                                            onArticleClick,
                                            number,
                                            onArticleAction,
                                            itemIndex,
                                            0,
                                        ),
                                    )
                                }
                            }
                        }

                        // Ordinal 0 blocks add no items.
                        0 -> {}

                        // These ordinals are built the same way as ordinal 2, except that the last
                        // SearchCardContent argument is 1 instead of 0.
                        3, 4 -> {
                            val articles = block.articles
                            if (articles != null) {
                                val items = articles.map { ApiArticleItem(it, feedId, timestamp) }
                                items.forEachIndexed { itemIndex, item ->
                                    scope.item(
                                        key = "${block.type}/${block.id}/$index/${item.id}/$itemIndex",
                                        content = SearchCardContent(
                                            item,
                                            actions,
                                            onArticleClick,
                                            number,
                                            onArticleAction,
                                            itemIndex,
                                            1,
                                        ),
                                    )
                                }
                            }
                        }

                        // label is the ad unit id here. Only the two component names below add an
                        // item, and a null or any other name adds nothing. Both cases share the
                        // key prefix, so uniqueness rests on the block index.
                        5 -> {
                            val componentName = block.metadata.component?.name
                            val adUnitId = label
                            if (componentName == "SearchComponent-native_ad_banner") {
                                scope.item(
                                    key = "native_ad_medium_$index",
                                    content = SearchAdContent(adUnitId, index, 2),
                                )
                            } else if (componentName == "SearchComponent-native_ad_medium") {
                                scope.item(
                                    key = "native_ad_medium_$index",
                                    content = SearchAdContent(adUnitId, index, 4),
                                )
                            }
                        }

                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The list kinds work by adding items to the scope, so their return value is just
                // Unit.
                return Unit
            }

            // The three keys are constant, so this row can be added only once per list, because
            // lazy-list keys must be unique.
            2 -> {
                val description = detail as String
                val onWeatherClick = source as Function0<*>
                val onCrimeMapClick = target as Function0<*>
                val onTrafficClick = option as Function0<*>
                val scope = arg as LazyListScope
                scope.item(
                    key = "weather_card",
                    content = WeatherCardContent(number, 1, label, description, onWeatherClick),
                )
                scope.item(key = "crime_map_card", content = FollowingItemContent(onCrimeMapClick, 6))
                scope.item(key = "traffic_card", content = FollowingItemContent(onTrafficClick, 7))
                return Unit
            }

            else -> {
                // Kind 3 expects the optional ad content in source, the articles in target, the
                // placement description in detail and ArticleCallbacks in option.
                val adContent = source as Function2<*, *, *>?
                val articles = target as List<*>
                val description = detail as String
                val callbacks = option as ArticleCallbacks
                val scope = arg as LazyListScope
                // The ad slot is only placed when there is ad content and a non-negative position
                val adIndex = if (adContent != null && number >= 0) {
                    // The position is clamped to the list size. With number 5 and 3 articles,
                    // adIndex is 3, which is after the last article. With null ad content or
                    // number -1, adIndex is -1.
                    number.coerceAtMost(articles.size)
                } else {
                    -1
                }
                // label and detail form the AdPlacement, and the article list and ad slot are laid
                // out inside articleListWithAds.
                scope.articleListWithAds(
                    articles,
                    AdPlacement(label, description),
                    ComposableLambdas.content,
                    adIndex,
                    adContent,
                    ArticleItemContent(callbacks, 2),
                )
                return Unit
            }
        }
    }
}
