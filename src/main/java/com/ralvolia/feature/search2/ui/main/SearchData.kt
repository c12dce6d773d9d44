package com.ralvolia.feature.search2.ui.main

import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.search.data.model.SponsoredPost

/**
 * One section of the search results screen, as delivered to SearchResultsPresenter.showContent.
 */
sealed class SearchData

/** The sponsored links section. */
data class SponsoredLinksData(val links: List<SponsoredLink>) : SearchData()

/** The sponsored posts section. */
data class SponsoredPostsData(val posts: List<SponsoredPost>) : SearchData()

/** A news section: the articles of one category. */
data class NewsCategoryData(
    val category: NewsCategory,
    val articles: List<NewsArticle>,
) : SearchData()

/** Placeholder for a section still loading; it shows as a loading row. */
object EmptySearchItem : SearchData()
