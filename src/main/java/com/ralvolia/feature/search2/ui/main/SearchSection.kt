package com.ralvolia.feature.search2.ui.main

import com.ralvolia.api.news.model.NewsCategory

/**
 * A section of the search screen, in the order SearchContentViewModel loads them. [id] matches
 * the category id of the NewsCategoryData a news section delivers.
 */
sealed class SearchSection {
    abstract val id: Int
}

/** The sponsored links section. */
object SponsoredLinksSection : SearchSection() {
    override val id: Int get() = -1
}

/** The sponsored posts section. */
object SponsoredPostsSection : SearchSection() {
    override val id: Int get() = -2
}

/** A news section: the articles of [category]; [topic] is its realtime-news topic, if any. */
data class NewsSection(val category: NewsCategory, val topic: String?) : SearchSection() {
    override val id: Int get() = category.id
    val categoryId: Int get() = category.id
}
