package com.ralvolia.feature.search2.ui.post

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import reactions.ReactionsDao
import app.review.ReviewEventScoreTracker
import search.remote.SearchService

class SponsoredPostViewModel(
    private val searchService: SearchService,
    private val reactionsDao: ReactionsDao,
    private val eventScores: ReviewEventScoreTracker
) : ViewModel() {

    val postInput = MutableLiveData<SponsoredPost>()

    /**
     * Logs the analytics event and applies the review score first, then stores the reaction
     * asynchronously.
     */
    fun logReaction(reaction: SponsoredPostReaction) {
        AnalyticsManager2.defaultPrefs.logEventWith("reaction") {
            put("uid", reaction.uid)
            put("post_uid", reaction.postUid)
            put("type", reaction.type)
            put("expense", reaction.expense)
        }
        eventScores.applyEventScore(eventScores.scores.spocoReaction, "spocoReaction")
        // Runs in the process scope so it outlives this view model
        ProcessLifecycleOwner.get().lifecycleScope.launch(Dispatchers.IO) {
            submitReaction(reaction)
        }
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
    /**
     * A new request replaces any in-flight load for the previous one.
     */
    val relatedPosts = relatedRequestInput.switchMap { request ->
        liveData(Dispatchers.IO) {
            emit(searchService.relatedPostsLoad(request))
        }
    }

    /**
     * Emits the first stored reaction for the current post, or null when there is none.
     */
    val reactions = postInput.switchMap { post ->
        reactionsDao.reactionsFor(post.uid).map { it.firstOrNull() }
    }

}
