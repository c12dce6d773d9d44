/*
 * Packs many small callbacks into one Function1 class, where an integer case picks the behaviour
 * and two captured objects supply its inputs. Most cases fill a mutable analytics parameter map,
 * passed in as the argument, with fields read from the captures. Others add rows to a
 * LazyListScope or FlowListHolder, copy an input value into Compose state, register a network
 * callback, or forward the argument to other callbacks. The type the argument must have depends on
 * the case: a map, a list scope, an Int, a String or a Boolean.
 */
package com.ralvolia.feature.search2.ui.main

import analytics.CleanupTask
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.fragment.app.FragmentActivity
import app.ui.list.SponsoredPostItem
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.ui.components.flow.FlowListHolder
import com.ralvolia.core.ui.recyclerview.loop.helpers.getStartFrom
import com.ralvolia.core.ui.state.UiState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2.ui.post.SponsoredPostViewModel
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search2.ui.posts.SpocoAdItem
import com.ralvolia.feature.search2.ui.posts.SponsoredPostCard
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search3.ui.components.articles.ApiArticleItem
import com.ralvolia.feature.search3.ui.components.articles.NewsArticleItem
import com.ralvolia.feature.search3.ui.screen.AlertActionClick
import com.ralvolia.feature.search3.ui.screen.AlertDismissClick
import com.ralvolia.feature.search3.ui.screen.ArticleCtaClick
import com.ralvolia.feature.search3.ui.screen.ArticleImpression
import com.ralvolia.feature.search3.ui.screen.CpaOfferClick
import com.ralvolia.feature.search3.ui.screen.SponsoredLinkClick
import com.ralvolia.feature.search3.ui.util.NetworkStateCallback
import com.ralvolia.feature.wallpapers.data.model.Wallpaper
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.news.core.ui.compose.follow.SavedArticlesItem
import com.ralvolia.news.core.ui.compose.local.LocationChip
import com.ralvolia.news.core.ui.compose.local.LocationItem
import app.article.model.Article
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.ralvolia.core.ui.components.flow.FlowItemsHolder
import com.ralvolia.news.core.ui.compose.location.LocationSearchViewModel
import com.ralvolia.news.core.ui.compose.search.SearchInputViewModel
import com.ralvolia.news.core.ui.databinding.BindableItem
import com.ralvolia.news.launcher.custom.CustomContentViewImpl
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel
import com.ralvolia.news.launcher.welcome.screens.PreferredSourceItem
import io.fentevan.ui.components.article.ArticleCallbacks
import kotlin.jvm.internal.Ref
import com.ralvolia.feature.search3.ui.util.NetworkState
import com.ralvolia.news.launcher.welcome.model.PreferredSource

/**
 * Single-argument callback that runs one of several behaviours, chosen by [caseIndex],
 * over the two captured values.
 */
class DispatchingLambda(
    val caseIndex: Int,
    val capturedFirst: Any?,
    val capturedSecond: Any?,
) : Function1<Any?, Any?> {

    /**
     * Each case casts the two captured values to fixed types, so a caseIndex paired with captures
     * of other types fails with ClassCastException on first call. Most cases return Unit; cases
     * 12 and 22 return the result of their last call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (caseIndex) {
        // Writes the post's uid and affiliate under the keys uid and affiliate, beside the
        // start_from value that f_2.E gives for the search activity.
        0 -> {
            val activity = capturedFirst as SearchActivity
            val item = capturedSecond as SponsoredPostItem
            (arg as MutableMap<String, Any?>).run {
                put("start_from", f_2.E(activity))
                put("uid", item.post.uid)
                put("affiliate", item.post.affiliate)
            }
            Unit
        }
        // Puts the same post data as case 0 under item_id and item_category instead.
        1 -> {
            val activity = capturedFirst as SponsoredPostActivity
            val item = capturedSecond as SponsoredPostItem
            (arg as MutableMap<String, Any?>).run {
                put("start_from", f_2.E(activity))
                put("item_id", item.post.uid)
                put("item_category", item.post.affiliate)
            }
            Unit
        }
        // The id comes from the content block, but the category comes from the post the activity
        // holds, so both captures must refer to the same post.
        2 -> {
            val text = capturedFirst as SponsoredPostContent
            val activity = capturedSecond as SponsoredPostActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_id", text.id)
                put("item_category", activity.post.affiliate)
            }
            Unit
        }
        // When the view model has no post yet, item_id and item_category both become empty
        // strings, and the reaction type's name still goes under id.
        3 -> {
            val reaction = capturedFirst as SponsoredPostReaction
            val vm = capturedSecond as SponsoredPostViewModel
            (arg as MutableMap<String, Any?>).run {
                put("id", reaction.type.name)
                put("item_id", (vm.postInput.value)?.uid ?: "")
                put("item_category", (vm.postInput.value)?.affiliate ?: "")
            }
            Unit
        }
        // With twelve posts this emits post 0 and native_ad_0, then the chunks 1–5, 6–10 and 11,
        // each followed by native_ad_1, native_ad_2 and native_ad_3. A trailing partial chunk
        // still gets an ad. An empty response adds nothing, and a single post adds only the card
        // and native_ad_0.
        4 -> {
            val posts = capturedFirst as SponsoredPostsResponse
            val activity = capturedSecond as SponsoredPostsActivity
            val data = posts.articles
            // First post, then a native ad after it and after every following group of five posts.
            (arg as LazyListScope).apply {
                (data.firstOrNull() as SponsoredPost?)?.let { post ->
                    item(key = post.uid) { SponsoredPostCard(post, activity, 0) }

                    item(key = "native_ad_0") { SpocoAdItem(activity) }

                    // postIndex * 5 + i, offset by one, turns a position within a chunk back into
                    // the post's index in the full list, so the card in the third slot of the
                    // second chunk receives 1 + 5 + 2 = 8.
                    data.subList(1, data.size).chunked(5).forEachIndexed { postIndex, posts ->
                        itemsIndexed(
                            items = posts,
                            key = { _, item -> item.uid },
                        ) { i, item ->
                            SponsoredPostCard(item, activity, 1 + postIndex * 5 + i)
                        }
                        item(key = "native_ad_${postIndex + 1}") { SpocoAdItem(activity) }
                    }
                }
            }
            Unit
        }
        // The publisher is written twice, as item_category and as affiliate, and the uid is
        // written twice, as item_id and as uid. News articles add a topic, API articles add
        // feed_id and generation_timestamp, and any other article type adds neither.
        5 -> {
            val text = capturedFirst as ArticleImpression
            val activity = capturedSecond as com.ralvolia.feature.search3.ui.activity.SearchActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_category", text.article.publisher)
                val article = text.article
                put("item_id", article.uid)
                put("uid", article.uid)
                put("affiliate", article.publisher)
                put("screen_name", f_2.E(activity))
                put("position", text.position)
                // variant is an empty string while the search model has no current content. Cases
                // 6 through 10 use the same fallback.
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
                if (article is NewsArticleItem) {
                    put("topic", article.sectionName)
                } else if (article is ApiArticleItem) {
                    put("feed_id", article.sectionName)
                    put("generation_timestamp", article.timestamp)
                }
            }
            Unit
        }
        // The link's brand fills both item_id and affiliate, and its bid is reported as revenue
        // with the link's currency.
        6 -> {
            val text = capturedFirst as SponsoredLinkClick
            val activity = capturedSecond as com.ralvolia.feature.search3.ui.activity.SearchActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_category", text.link.category)
                put("item_id", text.link.brand)
                put("affiliate", text.link.brand)
                put("revenue", text.link.bid)
                put("currency", text.link.currency)
                put("screen_name", f_2.E(activity))
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }
            Unit
        }
        // Records only the banner id, its action URL and the variant. Case 8 below drops the URL.
        7 -> {
            val text = capturedFirst as AlertActionClick
            val activity = capturedSecond as com.ralvolia.feature.search3.ui.activity.SearchActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_id", text.banner.id)
                put("uri", text.banner.actionUrl)
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }
            Unit
        }
        8 -> {
            val text = capturedFirst as AlertDismissClick
            val activity = capturedSecond as com.ralvolia.feature.search3.ui.activity.SearchActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_id", text.banner.id)
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }
            Unit
        }
        // The captures here are in the reverse order from cases 5 to 8: the activity comes first
        // and the click event second.
        9 -> {
            val activity = capturedFirst as com.ralvolia.feature.search3.ui.activity.SearchActivity
            val text = capturedSecond as ArticleCtaClick
            (arg as MutableMap<String, Any?>).run {
                put("screen_name", f_2.E(activity))
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
                val article = text.article
                if (article is ApiArticleItem) {
                    put("feed_id", article.sectionName)
                    put("generation_timestamp", (text.article as ApiArticleItem).timestamp)
                } else if (article is NewsArticleItem) {
                    put("topic", article.sectionName)
                }
            }
            Unit
        }
        // For a CPA offer, the app id is logged as package_name and the offer's aff field as
        // affiliate.
        10 -> {
            val text = capturedFirst as CpaOfferClick
            val activity = capturedSecond as com.ralvolia.feature.search3.ui.activity.SearchActivity
            (arg as MutableMap<String, Any?>).run {
                put("item_category", text.offer.appCategory)
                put("item_id", text.offer.id)
                put("affiliate", text.offer.aff)
                put("package_name", text.offer.appId)
                put("position", text.position)
                put("screen_name", f_2.E(activity))
                put("variant", activity.searchModel.getSearchContent()?.name ?: "")
            }
            Unit
        }
        // The page index wraps with modulo, so with three images an incoming 7 moves the pager to
        // page 1.
        11 -> {
            val images = capturedFirst as List<*>
            val pagerState = capturedSecond as MutableIntState
            val arg1 = arg as Int
            val idx = arg1 % images.size
            pagerState.intValue = idx
            Unit
        }
        // Each call registers a new callback for networks with internet capability, which writes
        // into the captured state. The returned CleanupTask holds the manager and that callback.
        12 -> {
            val connectivityManager = capturedFirst as ConnectivityManager
            val isConnected = capturedSecond as MutableState<NetworkState>
            val request = NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build()
            val networkCallback = NetworkStateCallback(connectivityManager, isConnected)
            connectivityManager.registerNetworkCallback(request, networkCallback)
            CleanupTask(14, connectivityManager, networkCallback)
        }
        // Fills in fallbacks when a capture is null: an empty category and an id of -1.
        13 -> {
            val items = capturedFirst as String?
            val itemId = capturedSecond as Int?
            (arg as MutableMap<String, Any?>).run {
                put("item_category", items ?: "")
                put("item_id", itemId ?: -1)
            }
            Unit
        }
        // The captured State must hold a String or null, and null is logged as an empty category.
        14 -> {
            val wallpaper = capturedFirst as Wallpaper
            val itemThumbnail = capturedSecond as State<*>
            (arg as MutableMap<String, Any?>).run {
                put("item_category", itemThumbnail.value as String? ?: "")
                put("item_id", wallpaper.id)
            }
            Unit
        }
        // The key lambda asserts non-null, so a mapper result of null for any element throws while
        // the list is laid out.
        15 -> {
            val items = capturedFirst as List<*>
            val callbacks = capturedSecond as ArticleCallbacks
            (arg as LazyListScope).run {
                // One swipe-to-remove row per saved article, keyed by its link.
                items(
                    count = items.size,
                    key = { MultiCaseMapper(10)(items[it])!! },
                ) { SavedArticlesItem(it, items as List<Article>, callbacks) }
            }
            Unit
        }
        // Each chip's click passes the tapped place straight to the captured callback, and each
        // key comes from the mapper and must be non-null.
        16 -> {
            val places = capturedFirst as List<*>
            val onSearchPlaceClick = capturedSecond as Function1<Any?, Any?>
            (arg as LazyListScope).run {
                items(
                    items = places,
                    key = { MultiCaseMapper(11)(it)!! },
                ) { LocationChip(it as LocationItem) { place -> onSearchPlaceClick(place) } }
            }
            Unit
        }
        // The text field state is updated before validation, so the field shows exactly what was
        // typed even if the view model rejects it.
        17 -> {
            val viewModel = capturedFirst as LocationSearchViewModel
            val query = capturedSecond as MutableState<String>
            val it = arg as String
            query.value = it
            viewModel.validateQueryInput(it)
            Unit
        }
        // Focus changes reach isFocused only while focusRequested holds true, and that value must
        // be a Boolean or the cast fails.
        18 -> {
            val focusRequested = capturedFirst as State<*>
            val isFocused = capturedSecond as MutableState<Boolean>
            val it = arg as Boolean
            if (focusRequested.value as Boolean) isFocused.value = it
            Unit
        }
        // An empty query is stored in queryFlow as null, and the flow is written only when its
        // value differs, so typing "a" then clearing the field sets it to "a" and then null.
        19 -> {
            val viewModel = capturedFirst as SearchInputViewModel
            val textValue = capturedSecond as MutableState<String>
            val newQuery = arg as String
            textValue.value = newQuery
            val it = newQuery.takeIf { it.isNotEmpty() }
            if (viewModel.queryFlow.value != it) {
                viewModel.queryFlow.value = it
            }
            Unit
        }
        // The argument is ignored, and the captured query string is submitted after the submit
        // event is logged with no parameters.
        20 -> {
            val onSearchQuerySubmit = capturedFirst as Function1<Any?, Any?>
            val it = capturedSecond as String
            AnalyticsManager.logEvent("news_search_submit", emptyMap())
            onSearchQuerySubmit.invoke(it)
            Unit
        }
        21 -> {
            val source = capturedFirst as FragmentActivity
            val binding = capturedSecond as BindableItem
            (arg as MutableMap<String, Any?>).run {
                // start_from falls back to an empty string when the activity has no intent or the
                // intent yields no start value, and source_id does the same when the id is null.
                put("start_from", source.intent?.getStartFrom() ?: "")
                put("source_id", binding.binding.source.id ?: "")
                put("source", binding.binding.source.name)
            }
            Unit
        }
        // Unlike most cases, this returns whatever refreshUnlessFirst returns, with the shared
        // BooleanRef passed along so the refresh can read or change it.
        22 -> {
            val isFirstLaunch = capturedFirst as Ref.BooleanRef
            val viewModel = capturedSecond as CustomContentViewImpl
            CustomContentViewImpl.refreshUnlessFirst(isFirstLaunch, viewModel)
        }
        23 -> {
            val state = capturedFirst as UiState<*>
            val viewModel = capturedSecond as PreferredSourcesViewModel
            // The captured state must be a success carrying a List, otherwise the cast throws
            // before anything is added.
            val data = (state as UiStateSuccess<*>).data as List<*>
            (arg as FlowListHolder).run {
                // One interval holding the whole list; an item's key is read by index from the state.
                val itemContent: @Composable (Int, Any?) -> Unit = { _, it ->
                    PreferredSourceItem(
                        source = it as PreferredSource,
                        viewModel = viewModel,
                    )
                }
                // The holder is appended to the receiver's items, so calling this twice on one
                // holder adds the list twice.
                items.add(FlowItemsHolder(data, MultiCaseInvoker(state, 10), composableLambdaInstance(-1381519577, true, itemContent)))
            }
            Unit
        }
        // The optional destination callback runs first, then the source callback, and both receive
        // the same argument. A null destination is skipped.
        25 -> {
            val destination = capturedFirst as Function1<Any?, Any?>?
            val source = capturedSecond as Function1<Any?, Any?>
            destination?.invoke(arg)
            source.invoke(arg)
            Unit
        }
        else -> throw IllegalArgumentException("caseIndex $caseIndex")
    }
}
