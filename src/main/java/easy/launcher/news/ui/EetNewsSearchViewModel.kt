/*
 * Supplies search results to the paged base class: copy makes the same search for another page
 * number, and loadData fetches that page's articles from the repository using the request's query,
 * page size and page.
 */
package easy.launcher.news.ui

import com.ralvolia.core.network.lifecycle.PagedRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.NewsRepository
import model.Article
import news.SearchRequest
import javax.inject.Inject

@HiltViewModel
class EetNewsSearchViewModel @Inject constructor(
    private val repository: NewsRepository,
): PagedRequestViewModel<SearchRequest, List<Article>>() {

    override fun copy(request: SearchRequest, page: Int): SearchRequest {
        return request.copy(page = page)
    }

    override suspend fun loadData(request: SearchRequest): List<Article> {
        return repository.searchArticles(request.query, request.pageSize, request.page)
    }
}
