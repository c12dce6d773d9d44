/*
 * Supplies the news list screen with its categories, trending searches, source search results and
 * paged article loading. Article paging is driven by the PagedRequestViewModel base: copy makes
 * the request for a given page, and loadData fetches it from the repository.
 */
package easy.launcher.news.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.ralvolia.api.news.RealtimeNewsApis
import com.ralvolia.core.network.lifecycle.PagedRequestViewModel
import kotlinx.coroutines.Dispatchers
import model.NewsCategory
import model.SourceItem
import newslist.ArticleRequest
import repository.NewsRepository

class EetNewsListViewModel(
    private val realtimeNewsApis: RealtimeNewsApis,
    private val repository: NewsRepository,
) : PagedRequestViewModel<ArticleRequest>() {
    /**
     * Fetched on the IO dispatcher when first observed.
     */
    val trendingSearches = liveData(Dispatchers.IO) {
        emit(realtimeNewsApis.getTrendingSearches())
    }

    val categories: LiveData<List<NewsCategory>> = liveData(Dispatchers.IO) {
        emit(repository.getCategories())
    }

    /**
     * Case-insensitive substring match on the name, so "bbc" matches "BBC News". The full source
     * list is fetched from the repository on every call.
     */
    suspend fun searchSources(source: String): List<SourceItem> {
        return repository.getSources().filter { item ->
            item.name.contains(source, ignoreCase = true)
        }
    }

    override fun copy(request: ArticleRequest, page: Int): ArticleRequest {
        // Keeps the category and page size and replaces only the page number.
        return ArticleRequest(request.category, request.perPage, page)
    }

    override suspend fun loadData(request: ArticleRequest) =
        repository.getArticles(request.category, request.perPage, request.page)
}
