/*
 * Fetches sponsored and targeted article lists through searchService and wraps each outcome in a
 * result type. Each call first picks PSEUDO_NEW_USER or FULL_USER from
 * AppUtils.isPseudoNewUser(context), passes it as the user class, and leaves groupId and
 * experimentId null. getSponsoredArticles returns a cold Flow that emits a single Result each time
 * it is collected. The two getTargetedArticlesRaw overloads are suspend functions that run on
 * Dispatchers.IO: one returns a Kotlin Result, and the other maps the service's network result
 * onto Resource.
 */
package com.ralvolia.core.search.data.repository

import android.content.Context
import com.ralvolia.core.network.NetworkError
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.search.data.model.Article
import com.ralvolia.feature.search2.ui.post.RelatedPostsRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import search.remote.SearchService
import timber.log.Timber
import java.io.IOException
import java.util.concurrent.TimeUnit

class SearchRepositoryImpl(
    internal val context: Context,
    internal val searchService: SearchService
) : SearchRepository {

    // Cache duration in milliseconds (2 hours)
    internal val cacheDurationMillis = TimeUnit.HOURS.toMillis(2)

    override fun getSponsoredArticles(
        count: Int,
        screenName: String,
        start: String?
    ): Flow<Result<List<SponsoredArticle>>> = flow {
        val currentTime = System.currentTimeMillis()
        // figure out the user_class value
        val userIs = if (AppUtils.isPseudoNewUser(context)) {
            UserClass.PSEUDO_NEW_USER
        } else {
            UserClass.FULL_USER
        }

        Timber.d("Search getSponsoredArticles: Events Mode = ${AppUtils.shouldShowAds(context)}, screenName = $screenName")
        // Start arrives as text, so null or a non-numeric value such as "abc" becomes 0 and "20"
        // becomes 20. When shouldShowAds is true every article passes the filter; otherwise only
        // articles whose screen equals screenName are kept, so a request for screen "home" keeps
        // only articles with screen "home".
        val resultData = searchService
            .fetchSponsoredArticles(groupId = null, userClass = userIs, start = start?.toIntOrNull() ?: 0, count = count, experimentId = null)
            ?.filter { AppUtils.shouldShowAds(context) || screenName == it.screen }
            ?.map { article ->
                SponsoredArticle(
                    clickUrl = article.clickUrl,
                    viewUrl = article.viewUrl,
                    title = article.title,
                    description = article.description,
                    imageClick = article.imageClick,
                    imageView = article.imageView,
                    image1 = article.image1,
                    image2 = article.image2,
                    contentLogoUrl = article.contentLogoUrl,
                    screen = article.screen,
                    expires = article.expires
                )
            }

        // A null service response emits a failure, while an empty list still emits success,
        // including a list the filter emptied.
        emit(resultData?.let { Result.success(it) }
            ?: Result.failure(Exception("Failed to fetch sponsored articles")))
    }

    suspend fun getTargetedArticlesRaw(
        queryParameter: String?,
        screenName: String?,
        count: Int
    ): Result<List<Article>?> = withContext(Dispatchers.IO) {
        // figure out the user_class value
        val userIs = if (AppUtils.isPseudoNewUser(context)) {
            UserClass.PSEUDO_NEW_USER
        } else {
            UserClass.FULL_USER
        }
        // Any exception thrown by fetchTargetedArticles is returned as Result.failure instead of
        // propagating to the caller; start is fixed at 1, so the count is always taken from the
        // first position.
        try {
            val articles = searchService.fetchTargetedArticles(
                groupId = null,
                userClass = userIs,
                queryParameter = queryParameter,
                experimentId = null,
                start = 1,
                count = count
            )
            Result.success(articles)
        } catch (e: IOException) {
            Result.failure(e)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * One page of the sponsored posts targeted at [screen], continuing the result set [resultId]
     * from position [count].
     */
    @JvmName("getTargetedSponsoredPostsRaw")
    suspend fun getTargetedArticlesRaw(
        screen: String,
        resultId: String?,
        count: Int
    ): Resource<SponsoredPostsResponse> = withContext(Dispatchers.IO) {
        // Both overloads are suspend functions with the same parameter types, so they would share
        // one JVM signature, and the JvmName above keeps them apart. NetworkSuccess becomes
        // Success with its data, NetworkError becomes Failure with its exception, and any other
        // outcome becomes Failure(null).
        when (val result = searchService.relatedPostsLoad(RelatedPostsRequest(screen, resultId, count))) {
            is NetworkSuccess -> Success(result.data)
            is NetworkError -> Failure(result.exception)
            else -> Failure(null)
        }
    }
}
