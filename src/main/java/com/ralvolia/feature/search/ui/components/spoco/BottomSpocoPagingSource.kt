/*
 * Pages sponsored articles for one screen from the search repository. Each load sends the page key
 * as the count, along with the result id kept from the previous response. It then saves the new
 * result id and wraps the articles in PagerContentData. The next key grows by 25 while the
 * response's endResult is below totalResults, and otherwise paging ends.
 */
package com.ralvolia.feature.search.ui.components.spoco

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralvolia.core.result.getOrNull
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.core.search.data.repository.SearchRepository
import com.ralvolia.core.search.data.repository.SearchRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow

internal class BottomSpocoPagingSource(
    val searchRepository: SearchRepository,
    val screenName: String
) : PagingSource<Int, PagerContentData>() {

    /**
     * The result id is kept between loads of this instance. It is null for the first request and
     * after a response without one.
     */
    private val resultIdState = MutableStateFlow<String?>(null)

    /**
     * Returning null makes a refresh call load with a null key, which starts again at key 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PagerContentData>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagerContentData> {
        try {
            val paginationAdditionalKey = 25

            // The key is sent as the count, so successive keys run 1, 26, 51.
            val nextPageNumber = params.key ?: 1

            val resultId = resultIdState.value

            // If the repository is not a SearchRepositoryImpl, this cast throws, and the catch
            // below returns it as LoadResult.Error.
            val apiResponse =
                (searchRepository as SearchRepositoryImpl).getTargetedArticlesRaw(
                    screen = screenName,
                    resultId = resultId,
                    count = nextPageNumber
                )

            val spocoResult = apiResponse.getOrNull() as SponsoredPostsResponse?

            do {
                val previousResultId = resultIdState.value
            } while (!resultIdState.compareAndSet(previousResultId, spocoResult?.resultId))

            // The index is the position within this page only and starts again at 0 for each page.
            val data = spocoResult?.articles?.mapIndexed { index, sponsoredArticle ->
                PagerContentData(
                    index = index,
                    type = SpocoContentViewModel.Type.ITEM,
                    data = sponsoredArticle
                )
            } ?: listOf()

            // A missing response gives 1 < 0, which ends paging. With key 1, endResult 25 and
            // totalResults 60, the next key is 26.
            val currentResultAmount = spocoResult?.endResult ?: 1
            val maxResults = spocoResult?.totalResults ?: 0

            return if (currentResultAmount < maxResults) {
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = nextPageNumber + paginationAdditionalKey
                )
            } else {
                LoadResult.Page(
                    data = data,
                    prevKey = null,
                    nextKey = null
                )
            }
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }
}
