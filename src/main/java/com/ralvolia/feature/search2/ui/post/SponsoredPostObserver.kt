/*
 * Reacts to values from the sponsored post screen's observable sources, using one function object
 * per kind and casting the untyped argument to what that kind expects. Kind 0 turns the loaded
 * article into the rows of reactListener: title, byline, headings, paragraphs, lists, images and
 * interleaved native ads. It then sets the related-posts request and schedules the impression
 * pixel. Kind 2 feeds pages of related posts into shareListener, replacing the list on the first
 * page and appending later pages, and stores nextRequest for the paging branch of
 * SponsoredPostProvider. Kinds 1, 3 and 4 forward a reaction type or a changed row index to the
 * views, and any other kind fills an analytics parameter map.
 */
package com.ralvolia.feature.search2.ui.post

import adapter.AdapterItem
import coil.Coil
import coil.request.ImageRequest
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPostContent
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import coreres.AdStrings
import entities.AvatarImageModel
import entities.ByLineItem
import entities.Heading1Item
import entities.Heading3Item
import entities.Heading4Item
import entities.Heading5Item
import entities.Heading6Item
import entities.ListItem
import entities.ParagraphItem
import entities.RemoteImageModel
import entities.TitleItem
import extensions.htmlToSpanned
import app.extensions.showToast
import app.ui.list.NativeAdItem
import app.ui.list.SearchItemDivider
import app.ui.list.SectionTitleItem
import app.ui.list.SponsoredPostAltItem
import app.search.res.FeatureSearchStrings
import timber.log.Timber
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale

class SponsoredPostObserver(
    val activity: SponsoredPostActivity,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                when (val result = p1 as NetworkResult) {
                    is Loading -> {
                        Timber.d("onChanged: loading post content")
                        activity.binding?.progressBar?.show()
                    }

                    is NetworkSuccess -> {
                        val article = result.data as SponsoredPostContent
                        Timber.d("onChanged: loaded post content, entities=${article.entities.size}")
                        activity.binding?.progressBar?.hide()
                        activity.binding?.apply {
                            // featuredImage is optional in the binding, and when it is absent no
                            // image request is made. Otherwise Coil loads article.featuredImage
                            // asynchronously into the view through the shared image loader.
                            featuredImage?.let { imageView ->
                                val imageLoader = Coil.imageLoader(activity)
                                val request = ImageRequest.Builder(activity)
                                    .data(article.featuredImage)
                                    .target(imageView)
                                    .build()
                                imageLoader.enqueue(request)
                            }
                        }
                        activity.binding?.toolbarTitle?.apply {
                            text = article.title.trim()
                        }
                        val entities = ArrayList<AdapterItem>()
                        // The title goes both into the toolbar and into the first row, so the list
                        // always starts with the title and then the byline before any article
                        // entity.
                        entities += TitleItem(article.title.trim())
                        val inputFormat =
                            SimpleDateFormat("yyyy-MM-dd", Locale.US)
                        // Parsing with a ParsePosition returns null rather than throwing when the
                        // text does not match yyyy-MM-dd, and any text after the date part is
                        // ignored. On success the date is reformatted as short month, day and year
                        // in the US locale; on null the raw publishDate string is shown unchanged.
                        val date = inputFormat.parse(article.publishDate, ParsePosition(0))
                        val publishDate = date?.let {
                            val outputFormat =
                                SimpleDateFormat(
                                    "MMM d, yyyy",
                                    Locale.US
                                )
                            outputFormat.format(it)
                        } ?: article.publishDate
                        entities += ByLineItem(
                            activity.post.icon,
                            activity.post.affiliate,
                            "${article.readTime} min read",
                            publishDate
                        )
                        // nextNativeAdPos is the list index of the last ad. Trace: title and
                        // byline make size 2, and a paragraph makes 3 (3+4=7, no ad). A second
                        // paragraph makes 4 (4+4=8), so if the next entity is also a paragraph and
                        // c_2.F(activity) is true, the ad goes at index 4. The next ad then needs
                        // the size to be at least 12 after a paragraph.
                        var nextNativeAdPos = -4
                        // Each window is an entity plus its successor, so a paragraph can see
                        // whether another paragraph follows. Partial windows keep the last entity;
                        // its window has size 1, so getOrNull(1) is null and no ad follows it.
                        article.entities.windowed(2, partialWindows = true).forEach {
                            when {
                                // Any type that starts with h but is not h1 to h6 matches here and
                                // adds no row. h2 maps to TitleItem, the same row type as the
                                // article title. Types that match no branch are dropped.
                                it.first().type.startsWith("h") -> {
                                    val heading = it.first().content
                                        .htmlToSpanned().toString().trim()
                                    when (it.first().type) {
                                        "h1" -> entities += Heading1Item(heading)
                                        "h2" -> entities += TitleItem(heading)
                                        "h3" -> entities += Heading3Item(heading)
                                        "h4" -> entities += Heading4Item(heading)
                                        "h5" -> entities += Heading5Item(heading)
                                        "h6" -> entities += Heading6Item(heading)
                                    }
                                }

                                it.first().type == "p" -> {
                                    val paragraph = it.first().content
                                        .htmlToSpanned().toString().trim()
                                    entities += ParagraphItem(paragraph)
                                    // Ads go between two paragraphs, at least 8 items after the previous ad
                                    if (entities.size - nextNativeAdPos >= 8) {
                                        // An ad is only inserted between two paragraphs. When the
                                        // gap is met but the next entity is not a paragraph, the
                                        // check repeats at the next paragraph.
                                        if (it.getOrNull(1)?.type == "p" && com.bumptech.glide.c_2.F(activity)) {
                                            nextNativeAdPos = entities.size
                                            entities += NativeAdItem(
                                                activity.nativeAdState,
                                                EetNativeAdSize.MEDIUM
                                            )
                                        }
                                    }
                                }

                                it.first().type == "ul" -> {
                                    val items = it.first().listContent
                                    // Lists with null or empty listContent produce no row.
                                    if (!items.isNullOrEmpty()) {
                                        entities += ListItem(items)
                                    }
                                }

                                it.first().type == "img" -> {
                                    entities += RemoteImageModel(it.first().content)
                                }

                                it.first().type == "pixel" -> {
                                    entities += AvatarImageModel(it.first().content)
                                }
                            }
                        }
                        // The whole row list is submitted at once after the loop, so the positions
                        // recorded in nextNativeAdPos are the ads' indexes in reactListener.
                        activity.reactListener.submitList(entities)

                        val request = RelatedPostsRequest(
                            com.amplitude.android.utilities.f_2.E(activity),
                            null,
                            1
                        )
                        val requestInput = activity.viewModel.relatedRequestInput
                        // The request is written only when it differs by equals, so a repeat
                        // delivery of the same article leaves an equal request in place.
                        if (requestInput.value != request) {
                            requestInput.value = request
                        }

                        val pixel = article.pixel
                        // The impression is scheduled only for articles with a pixel, and only
                        // after the rows are submitted.
                        if (pixel != null) {
                            activity.viewModel.scheduleImpression(pixel)
                        }
                    }

                    is ErrorState -> {
                        val error = result.error
                        Timber.e(error, "onChanged: failed to load article entities, ${error.message}")
                        // An article load failure is reported to AnalyticsManager, wrapped with
                        // context. The activity then closes after the toast.
                        AnalyticsManager.log(RuntimeException("Failed to load article entities", error))
                        activity.showToast(AdStrings.toast_an_error_occurred)
                        activity.finish()
                    }
                }
            }

            1 -> {
                val type = p1 as SponsoredPostReaction.Type
                // bottomActionsBar may be absent from the binding, in which case the reaction type
                // is not shown.
                activity.binding?.bottomActionsBar?.setReactionType(type)
            }

            2 -> {
                when (val result = p1 as NetworkResult) {
                    is Loading -> {
                        Timber.d("onChanged: loading related posts")
                    }

                    is NetworkSuccess -> {
                        val response = result.data as RelatedPostsResponse
                        Timber.d("onChanged: loaded related posts, count=${response.posts.size}")
                        // The post being read is removed, so the indexes below refer to the
                        // filtered list, and a page may hold fewer posts than response.posts.
                        val filteredPosts = response.posts.filter { it.uid != activity.post.uid }
                        val entities = ArrayList<AdapterItem>()
                        // On each page, when the check passes and the page has more than 10
                        // filtered posts, one ad is inserted before the post at index 10. The
                        // boolean given to SponsoredPostAltItem is false for index 9 and for the
                        // last post of the page. Example: 12 filtered posts give posts 0 to 9,
                        // then the ad, then posts 10 and 11, with false for 9 and 11.
                        filteredPosts.forEachIndexed { index, post ->
                            if (index == 10
                                && com.bumptech.glide.c_2.F(activity)
                            ) {
                                entities += NativeAdItem(
                                    activity.nativeAdRelated,
                                    EetNativeAdSize.MEDIUM
                                )
                            }
                            entities.add(
                                SponsoredPostAltItem(
                                    post,
                                    index != 9 && index < filteredPosts.size - 1
                                )
                            )
                        }

                        // The first page replaces shareListener's contents with a divider and a
                        // section heading, followed by the posts. Later pages are appended to
                        // items directly; start is taken before addAll, so the inserted range
                        // begins at the old size.
                        if (response.isFirstPage) {
                            val heading = com.amplitude.android.utilities.f_2.F(activity)
                                .a(FeatureSearchStrings.feature_search2_section_related_articles_title) as String
                            activity.shareListener.submitList(
                                listOf<AdapterItem>(SearchItemDivider(), SectionTitleItem(heading)) + entities
                            )
                        } else {
                            val start = activity.shareListener.items.size
                            activity.shareListener.items.addAll(entities)
                            activity.shareListener.notifyItemRangeInserted(start, entities.size)
                        }

                        // isLoading is cleared only when another page exists; on the last page it
                        // keeps its value. nextRequest is stored for the paging branch of
                        // SponsoredPostProvider, which sends it and then clears it.
                        if (response.nextRequest != null) {
                            activity.infiniteScroll.isLoading = false
                        }
                        activity.nextRequest = response.nextRequest
                    }

                    is ErrorState -> {
                        val error = result.error
                        Timber.e(error, "onChanged: failed to load related posts, ${error.message}")
                        // Failures to load related posts are only logged and reported; the article
                        // stays on screen.
                        AnalyticsManager.log(RuntimeException("Failed to load related posts", error))
                    }
                }
            }

            3 -> {
                // Kinds 3 and 4 receive a row index from the NativeAdManager instances built in
                // SponsoredPostProvider: 3 for related posts and 4 for article rows. Each
                // refreshes that row.
                val index = p1 as Int
                Timber.d("onNotifyItemChanged: related post, $index")
                activity.shareListener.notifyItemChanged(index)
            }

            4 -> {
                val index = p1 as Int
                Timber.d("onNotifyItemChanged: entities, $index")
                activity.reactListener.notifyItemChanged(index)
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val param = p1 as MutableMap<String, Any?>
                // The caller's map is modified in place with the current post's uid and affiliate,
                // overwriting any existing values for these keys.
                param["item_id"] = activity.post.uid
                param["item_category"] = activity.post.affiliate
            }
        }
    }
}
