/*
 * Builds the search screen's content sections one at a time. The keys of sectionTitles form a
 * queue in sectionKeys. Each call to loadNextSectionInternal takes the first key in a coroutine,
 * fetches that category's articles and inserts a NewsCategoryData before the EmptySearchItem
 * placeholder in sectionsSource. The placeholder is removed once the queue runs out. sections is
 * derived from sectionsSource, search hands out the loader used for paging, and viewMoreRequests
 * carries the section chosen for a full view.
 */
package com.ralvolia.feature.search2.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.search.res.FeatureSearchStrings
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.feature.games.GamesActionDispatcher
import kotlinx.coroutines.launch
import search.remote.SearchService
import java.io.IOException

class SearchContentViewModel(
    val searchService: SearchService,
    val locationService: LocationService,
    val newsApis: NewsApis,
    val realtimeNewsApis: RealtimeNewsApis,
) : ViewModel() {

    /**
     * The sections delivered so far; it starts with the loading placeholder.
     */
    val sectionsSource = MutableLiveData<List<SearchData>>(listOf(EmptySearchItem))
    /**
     * switchMap rebuilds sections each time sectionsSource changes and drops the previous inner
     * LiveData.
     */
    @Suppress("UNCHECKED_CAST")
    val sections: LiveData<NetworkResult<List<SearchData>>> =
        sectionsSource.switchMap { GamesActionDispatcher(15).invoke(it) as LiveData<NetworkResult<List<SearchData>>> }

    /**
     * mapOf keeps insertion order, so the keys are loaded in this order: sponsored links,
     * sponsored posts, local, then the news categories through travel.
     */
    val sectionTitles: Map<SearchSection, Int> = mapOf(
        SponsoredLinksSection to FeatureSearchStrings.feature_search2_section_sponsored_links_title,
        SponsoredPostsSection to FeatureSearchStrings.feature_search2_section_sponsored_posts_title,
        NewsSection(NewsCategory(0, "local"), "LOCAL") to FeatureSearchStrings.feature_search2_section_local_news_title,
        NewsSection(NewsCategory(1, "top-stories"), "HEADLINES") to FeatureSearchStrings.feature_search2_section_top_stories_title,
        NewsSection(NewsCategory(2, "world"), "WORLD") to FeatureSearchStrings.feature_search2_section_world_news_title,
        NewsSection(NewsCategory(3, "national"), "NATION") to FeatureSearchStrings.feature_search2_section_national_news_title,
        NewsSection(NewsCategory(4, "politics"), null) to FeatureSearchStrings.feature_search2_section_political_news_title,
        NewsSection(NewsCategory(7, "entertainment"), "ENTERTAINMENT") to FeatureSearchStrings.feature_search2_section_entertainment_news_title,
        NewsSection(NewsCategory(12, "sports"), "SPORTS") to FeatureSearchStrings.feature_search2_section_sports_news_title,
        NewsSection(NewsCategory(5, "technology"), "TECHNOLOGY") to FeatureSearchStrings.feature_search2_section_technology_news_title,
        NewsSection(NewsCategory(11, "science"), "SCIENCE") to FeatureSearchStrings.feature_search2_section_science_news_title,
        NewsSection(NewsCategory(6, "health"), "HEALTH") to FeatureSearchStrings.feature_search2_section_health_news_title,
        NewsSection(NewsCategory(8, "travel"), null) to FeatureSearchStrings.feature_search2_section_travel_news_title,
    )
    /**
     * This is a mutable copy that is consumed from the front; sectionTitles itself stays whole.
     */
    val sectionKeys = sectionTitles.keys.toMutableList()

    private suspend fun fetchCategory(apis: NewsApis, request: NewsSection): Collection<*>? {
        val resp = apis.getCategoryArticles(request.categoryId, 5, 1)
        // A missing body or an empty list gives null, which the caller treats as a section to
        // skip.
        return resp.body()?.takeUnless { it.isEmpty() }
    }

    private suspend fun fetchLocal(apis: RealtimeNewsApis, request: String): Collection<*>? {
        val resp = apis.getLocal(request)
        // A missing body, missing articles or an empty article list gives null.
        return resp.body()?.articles?.takeUnless { it.isEmpty() }
    }

    private suspend fun fetchTopStories(apis: RealtimeNewsApis): Collection<*>? {
        val resp = apis.getTopStories()
        return resp.body()?.articles?.takeUnless { it.isEmpty() }
    }

    private suspend fun fetchTopic(apis: RealtimeNewsApis, request: String): Collection<*>? {
        val resp = apis.getTopic(request)
        return resp.body()?.articles?.takeUnless { it.isEmpty() }
    }

    /**
     * Returns false only when no keys remain at call time. Otherwise it launches a load and
     * returns true, and the key is removed when the coroutine runs, not before this returns.
     */
    fun loadNextSectionInternal(): Boolean {
        if (sectionKeys.isEmpty()) return false
        viewModelScope.launch {
            // As an example, the first call takes SponsoredLinksSection, which is not a
            // NewsSection, so it yields null and recurses. The next call does the same with
            // SponsoredPostsSection, and the one after that reaches the local news category.
            val section = sectionKeys.removeAt(0)
            // Sections without articles are skipped in favour of the next one
            val articles = try {
                (section as? NewsSection)?.let { fetchCategory(newsApis, it) }
            } catch (e: IOException) {
                // An IOException is treated like an empty section; other exceptions are not caught
                // here.
                null
            }
            // Keys that are not news sections, such as the sponsored links and posts sections,
            // also give null and are passed over. The recursion ends once sectionKeys is empty.
            if (articles == null) {
                // When the recursive call finds the queue empty, the placeholder is dropped so the
                // list ends without a loading row.
                if (!loadNextSectionInternal()) {
                    sectionsSource.value = sectionsSource.value.orEmpty().filter { it !is EmptySearchItem }
                }
            } else {
                // The loaded section goes before the loading placeholder, which stays last while
                // sections remain.
                val loaded = sectionsSource.value.orEmpty().filter { it !is EmptySearchItem }
                // articles is non-null only in the NewsSection branch, so this cast holds.
                @Suppress("UNCHECKED_CAST")
                val data = NewsCategoryData((section as NewsSection).category, articles.toList() as List<NewsArticle>)
                // For example, with [A, placeholder] and keys left, loading B gives [A, B,
                // placeholder]; if B was the last key it gives [A, B].
                sectionsSource.value = loaded + data + if (sectionKeys.isEmpty()) emptyList() else listOf(EmptySearchItem)
            }
        }
        return true
    }

    /**
     * The loader of the next section, or null once every section has been taken.
     */
    fun search(): ((Int) -> Unit)? =
        if (sectionKeys.isEmpty()) null else { _: Int -> loadNextSectionInternal() }

    /** Requests for the full list behind a section's "view more" row. */
    val viewMoreRequests = MutableLiveData<SearchData>()

    /**
     * Posts the first SponsoredPostsData present, or null if no such section has been delivered.
     */
    fun onViewMoreSponsoredPosts() {
        viewMoreRequests.value = sectionsSource.value.orEmpty().firstOrNull { it is SponsoredPostsData }
    }

    fun onViewMoreNews(data: NewsCategoryData) {
        viewMoreRequests.value = data
    }
}
