package com.ralvolia.feature.search2.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.search.res.FeatureSearchStrings
import com.ralvolia.api.news.NewsApis
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.api.news.model.NewsCategory
import com.ralvolia.core.location.service.LocationService
import com.ralvolia.feature.games.GamesActionDispatcher
import kotlinx.coroutines.launch
import search.remote.SearchService

class SearchContentViewModel(
    val searchService: SearchService,
    val locationService: LocationService,
    val newsApis: NewsApis,
    val realtimeNewsApis: RealtimeNewsApis,
) : ViewModel() {

    val sectionsSource = MutableLiveData(listOf(CpaInstallsViewModel))
    @Suppress("UNCHECKED_CAST")
    val sections: LiveData<*> = sectionsSource.switchMap { GamesActionDispatcher(15).invoke(it) as LiveData<Any?> }

    /**
     * mapOf keeps insertion order, and sectionKeys copies the keys in that order, so this list
     * sets the order sections load in.
     */
    val sectionTitles = mapOf(
        ReloadBehavior to FeatureSearchStrings.feature_search2_section_sponsored_links_title,
        AppOpenAdManager to FeatureSearchStrings.feature_search2_section_sponsored_posts_title,
        FollowToggleHandler(NewsCategory(0, "local"), "LOCAL") to FeatureSearchStrings.feature_search2_section_local_news_title,
        FollowToggleHandler(NewsCategory(1, "top-stories"), "HEADLINES") to FeatureSearchStrings.feature_search2_section_top_stories_title,
        FollowToggleHandler(NewsCategory(2, "world"), "WORLD") to FeatureSearchStrings.feature_search2_section_world_news_title,
        FollowToggleHandler(NewsCategory(3, "national"), "NATION") to FeatureSearchStrings.feature_search2_section_national_news_title,
        FollowToggleHandler(NewsCategory(4, "politics"), null) to FeatureSearchStrings.feature_search2_section_political_news_title,
        FollowToggleHandler(NewsCategory(7, "entertainment"), "ENTERTAINMENT") to FeatureSearchStrings.feature_search2_section_entertainment_news_title,
        FollowToggleHandler(NewsCategory(12, "sports"), "SPORTS") to FeatureSearchStrings.feature_search2_section_sports_news_title,
        FollowToggleHandler(NewsCategory(5, "technology"), "TECHNOLOGY") to FeatureSearchStrings.feature_search2_section_technology_news_title,
        FollowToggleHandler(NewsCategory(11, "science"), "SCIENCE") to FeatureSearchStrings.feature_search2_section_science_news_title,
        FollowToggleHandler(NewsCategory(6, "health"), "HEALTH") to FeatureSearchStrings.feature_search2_section_health_news_title,
        FollowToggleHandler(NewsCategory(8, "travel"), null) to FeatureSearchStrings.feature_search2_section_travel_news_title,
    )
    /**
     * Consumed from the front by loadNextSectionInternal, so each section is taken at most once.
     */
    val sectionKeys = sectionTitles.keys.toMutableList()

    /**
     * The fetch helpers return null for both a missing body and an empty one, so callers need only
     * one check.
     */
    private suspend fun fetchCategory(apis: NewsApis, request: FollowToggleHandler): Collection<*>? {
        val resp = apis.getCategoryArticles(request.categoryId, 5, 1)
        return resp.body()?.takeUnless { it.isEmpty() }
    }

    private suspend fun fetchLocal(apis: RealtimeNewsApis, request: String): Collection<*>? {
        val resp = apis.getLocal(request)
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
     * False only when no sections remain. True means a load was started, not that it found
     * articles.
     */
    fun loadNextSectionInternal(): Boolean {
        if (sectionKeys.isEmpty()) return false
        viewModelScope.launch {
            val section = sectionKeys.removeAt(0)
            // Sections without articles are skipped in favour of the next one
            val articles = (section as? FollowToggleHandler)?.let { fetchCategory(newsApis, it) }
            // Keys that are not FollowToggleHandler, such as ReloadBehavior and AppOpenAdManager,
            // also give null and are passed over. The recursion ends once sectionKeys is empty.
            if (articles == null) loadNextSectionInternal()
        }
        return true
    }
}
