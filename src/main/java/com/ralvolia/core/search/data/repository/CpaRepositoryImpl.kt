/*
 * Loads offer data from a remote API through a two-hour file cache. Drawer offers and categories
 * come from the cache when a fresh entry exists and are otherwise fetched and cached. App details
 * are always fetched. Market offers are fetched page by page and never cached. Each override runs
 * its work inside runCatching within a cold flow and emits exactly one Success or Failure per
 * collection, and getOffers unwraps the drawer result into plain values.
 */
package com.ralvolia.core.search.data.repository

import android.content.Context
import app.cache4.FileCache
import com.ralvolia.core.result.Failure
import com.ralvolia.core.result.Resource
import com.ralvolia.core.result.Success
import com.ralvolia.core.search.data.model.CpaAppDetails
import com.ralvolia.core.search.data.model.CpaCategoryItems
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response
import search.remote.CpaServiceFactory

class CpaRepositoryImpl(
    private val context: Context,
    private val cpaService: CpaServiceFactory
) : CpaRepository {

    /**
     * Two hours as 7,200,000 ms, passed as maxAge to every FileCache.get here.
     */
    private val cacheDuration = TimeUnit.HOURS.toMillis(2)

    /**
     * A cached entry is used only if it holds at least `results` offers. For example, 5 cached
     * offers with results = 10 trigger a network fetch.
     */
    override fun getCpaDrawer(results: Int, screenName: String): Flow<Resource<CpaOffers?>> = flow {
        val result = kotlin.runCatching {
            var offers = FileCache.get(
                context = context,
                clazz = CpaOffers::class.java,
                maxAge = cacheDuration
            )?.value as CpaOffers?
            if (offers == null || offers.offers.size < results) {
                offers = cpaService.cpaApi
                    .fetchDrawerOffers(
                        screenName = screenName,
                        results = results,
                        usePixel = true,
                        debug = false
                    )
                    .body()
                    ?.also {
                        // Only a non-null body is stored, replacing the entry the next cache read
                        // sees.
                        FileCache.put(context, it)
                    }
                // Fall back to the cached offers when the request returned no body
                offers
                    ?: FileCache.get(
                        context = context,
                        clazz = CpaOffers::class.java,
                        maxAge = cacheDuration
                    )?.value as CpaOffers?
            } else {
                offers
            }
        }

        // A null value counts as a failure even without an exception, so the Failure then carries
        // a null error.
        if (result.isSuccess && result.getOrNull() != null) {
            emit(Success(result.getOrNull()))
        } else {
            emit(Failure(result.exceptionOrNull()))
        }
    }

    /**
     * The drawer offers ([getCpaDrawer]) as plain values: a failed load, or one with no offers at
     * all, ends the flow with its error instead of emitting a Failure.
     */
    fun getOffers(results: Int, screenName: String): Flow<CpaOffers> =
        getCpaDrawer(results, screenName).map { resource ->
            when (resource) {
                is Success -> resource.value ?: throw IllegalStateException("no CPA offers")
                is Failure -> throw resource.error ?: IllegalStateException("CPA offers failed")
                else -> throw IllegalStateException("CPA offers not loaded")
            }
        }

    /**
     * Nothing is cached here. A response without a body, such as a Retrofit non-2xx response, is
     * emitted as Success(null), and only a thrown exception becomes a Failure.
     */
    override fun getAppDetails(url: String): Flow<Resource<CpaAppDetails?>> = flow {
        runCatching {
            cpaService.appDetailsApi
                .fetchAppDetails(
                    url = url
                )
        }.onSuccess {
            emit(Success(it.body()))
        }.onFailure {
            emit(Failure(it))
        }
    }

    /**
     * Categories have no size check, so any fresh cached entry is returned as is.
     */
    override fun getCategories(): Flow<Resource<CpaCategoryItems?>> = flow {
        val result = kotlin.runCatching {
            var offers = FileCache.get(
                context = context,
                clazz = CpaCategoryItems::class.java,
                maxAge = cacheDuration
            )?.value as CpaCategoryItems?
            if (offers == null) {
                offers = cpaService.cpaApi
                    .fetchCategories(
                        debug = false
                    )
                    .body()
                // A null body is not cached and reaches the caller as Success(null), unlike the
                // drawer, which reports it as a Failure.
                offers?.also {
                    FileCache.put(context, it)
                }
            } else {
                offers
            }
        }

        // Only an exception produces a Failure here.
        if (result.isSuccess) {
            emit(Success(result.getOrNull()))
        } else {
            emit(Failure(result.exceptionOrNull()))
        }
    }

    override fun getMarket(
        screenName: String,
        categoryId: Int
    ): Flow<Resource<List<CpaOffer>?>> = flow {
        val result = kotlin.runCatching {
            val offers = mutableListOf<CpaOffer>()

            // Holds the start index for the next page request, one past the last result received.
            var end = 1
            // Each page's resultId is sent back with the following request.
            var marketId: String? = null

            // Collects one page and requests the next one while results remain
            suspend fun getOffers(
                response: Response<CpaOffers>
            ): Response<CpaOffers>? {
                val totalResults = response.body()?.let {
                    offers.addAll(it.offers)
                    // For example, a page with endResult 20 and totalResults 45 sets end to 21, so
                    // the next request starts from 21. After a page ending at 45, end becomes 46
                    // and paging stops.
                    end = it.endResult + 1
                    marketId = it.resultId
                    it.totalResults
                }
                // Paging stops on a null body or once end passes totalResults; an exception on
                // any page fails the whole market load.
                return if (totalResults != null && totalResults >= end) {
                    cpaService.cpaApi
                        .fetchOffers(
                            screenName = screenName,
                            categoryId = categoryId,
                            startFrom = end,
                            resultId = marketId,
                            usePixel = true,
                            debug = false
                        )
                } else {
                    null
                }
            }

            // The first page starts from 1 with no resultId yet.
            var offersResponse: Response<CpaOffers>? =
                cpaService.cpaApi
                    .fetchOffers(
                        screenName = screenName,
                        categoryId = categoryId,
                        startFrom = end,
                        resultId = null,
                        usePixel = true,
                        debug = false
                    )


            // Each pass consumes one response and returns the next page, or null when paging is
            // done.
            while (offersResponse != null) {
                offersResponse = getOffers(offersResponse)
            }

            // Returns a read-only copy of all offers gathered across pages, in request order.
            offers.toList()
        }

        if (result.isSuccess) {
            emit(Success(result.getOrNull()))
        } else {
            emit(Failure(result.exceptionOrNull()))
        }
    }
}
