/*
 * Passes article state changes, source preferences and saved locations to the UI by forwarding
 * each call to one of three injected collaborators: the article-state use case, the
 * source-preferences use case or the location repository. The suspend methods run in the caller's
 * coroutine and return whatever the delegate returns. Only adding and removing a location start
 * their own work in viewModelScope on the IO dispatcher, so they return before the write finishes,
 * and that work is cancelled when the ViewModel is cleared.
 */
package com.ralvolia.news.core.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.fentevan.domain.usecase.ArticleStateUseCase
import io.fentevan.domain.usecase.SourcePreferencesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import velreno.LocationRepository
import velreno.VelreNo
import app.article.model.Article
import app.article.model.Source2 as NewsSource

class NewsUserViewModel(
    private val manageArticle: ArticleStateUseCase,
    private val manageSource: SourcePreferencesUseCase,
    private val locationRepository: LocationRepository,
) : ViewModel() {
    /**
     * No follow or unfollow overload reads screenName; each one passes only the article or source
     * to its use case.
     */
    suspend fun markFollowed(screenName: String, article: Article) {
        manageArticle.saveArticle(article)
    }

    suspend fun markFollowed(screenName: String, source: NewsSource) {
        manageSource.saveSourcePreferences(source)
    }

    suspend fun markUnfollowed(screenName: String, article: Article) {
        manageArticle.unsaveArticle(article)
    }

    suspend fun markUnfollowed(screenName: String, source: NewsSource) {
        manageSource.removeSourcePreference(source)
    }

    suspend fun markRead(article: Article) {
        manageArticle.deleteArticle(article = article)
    }

    suspend fun markSeen(article: Article) {
        manageArticle.hideArticle(article)
    }

    suspend fun markBlocked(source: NewsSource) {
        manageSource.blockSource(
            source.sourceId,
            source.sourceName,
            source.iconUrl,
        )
    }

    suspend fun markUnblocked(source: NewsSource) {
        manageSource.unblockSource(source.sourceId)
    }

    suspend fun incrementClickCount(source: NewsSource) {
        manageSource.incrementClickCount(source.sourceId)
    }

    suspend fun getFollowedNewsArticles(): List<Article> {
        return manageArticle.getBookmarkedArticles()
    }

    suspend fun getFollowedNewsSources(): List<NewsSource> {
        return manageSource.getSourcePreferences()
    }

    suspend fun isBookmarked(articleUrl: String): Boolean {
        return manageArticle.isBookmarked(articleUrl)
    }

    // Location management methods
    suspend fun getSavedLocations(): List<VelreNo> {
        // first() takes the current emission of the observed location stream and then stops
        // collecting, so later changes do not show up in the returned list.
        return locationRepository.observeLocations().first()
    }

    fun addSavedLocation(location: VelreNo) {
        viewModelScope.launch(Dispatchers.IO) {
            locationRepository.insertLocation(location)
        }
    }

    fun removeSavedLocation(location: VelreNo) {
        viewModelScope.launch(Dispatchers.IO) {
            locationRepository.deleteLocation(location)
        }
    }
}
