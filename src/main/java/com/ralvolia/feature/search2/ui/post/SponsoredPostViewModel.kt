package com.ralvolia.feature.search2.ui.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import reactions.ArticleReaction
import reactions.ReactionsDao
import timber.log.Timber
import app.review.ReviewEventScoreTracker
import search.remote.SearchService

class SponsoredPostViewModel(
    private val searchService: SearchService,
    private val reactionsDao: ReactionsDao,
    val eventScores: ReviewEventScoreTracker
) : ViewModel() {

    val postInput = MutableLiveData<SponsoredPost>()

    /**
     * Logs the analytics event and applies the review score first, then submits the reaction
     * asynchronously.
     */
    fun logReaction(reaction: SponsoredPostReaction) {
        AnalyticsManager2.defaultPrefs.logEventWith("reaction") {
            DispatchingLambda(3, reaction, this@SponsoredPostViewModel)(this)
        }
        eventScores.applyEventScore(eventScores.eventScores.spocoReaction, "spocoReaction")
        // Runs in the process scope so it outlives this view model
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            submitReaction(reaction)
        }
    }

    /** Stores [reaction] as the user's reaction to [post]; [reactions] then shows it. */
    fun updateReaction(post: SponsoredPost, reaction: SponsoredPostReaction) {
        viewModelScope.launch(Dispatchers.IO) {
            reactionsDao.insert(ArticleReaction(post.uid, reaction.type.name, System.currentTimeMillis()))
        }
    }

    /** Reports the reaction by requesting its tracking url; a failure is only logged. */
    private fun submitReaction(reaction: SponsoredPostReaction) {
        if (reaction.tracking.isEmpty()) return
        runCatching {
            OkHttpClient().newCall(Request.Builder().url(reaction.tracking).build()).execute().close()
        }.onFailure { Timber.w(it, "submitReaction: ${reaction.tracking}") }
    }

    /**
     * switchMap drops the previous load when a new post arrives; each load runs on the IO
     * dispatcher and emits once.
     */
    val uiModel = postInput.switchMap { post ->
        liveData(Dispatchers.IO) {
            emit(searchService.uiModelLoad(post))
        }
    }

    val relatedRequestInput = MutableLiveData<RelatedPostsRequest>()

    /** The request whose result [relatedPosts] has emitted last. */
    @Volatile
    private var loadedRequest: RelatedPostsRequest? = null

    /**
     * Requests the page of related posts after the last one loaded, continuing its result set, or
     * the first page when none has loaded. True when a request was made; false once the last page
     * is in or while a page is loading.
     */
    fun loadMore(): Boolean {
        val result = relatedPosts.value
        val last = (result as? NetworkSuccess<SponsoredPostsResponse>)?.data
        if (result == null && relatedRequestInput.value != null) return false
        if (relatedRequestInput.value != null && relatedRequestInput.value !== loadedRequest) return false
        if (last != null && last.endResult >= last.totalResults) return false
        relatedRequestInput.value = RelatedPostsRequest(
            relatedRequestInput.value?.screenName ?: "sponsored_post",
            last?.resultId,
            (last?.endResult ?: 0) + 1
        )
        return true
    }
    /**
     * A new request replaces any in-flight load for the previous one.
     */
    val relatedPosts = relatedRequestInput.switchMap { request ->
        liveData(Dispatchers.IO) {
            emit(searchService.relatedPostsLoad(request))
            loadedRequest = request
        }
    }

    /**
     * Emits the first stored reaction for the current post, or null when there is none.
     */
    val reactions = postInput.switchMap { post ->
        reactionsDao.reactionsFor(post.uid).map { it.firstOrNull() }
    }

}
