/*
 * Pages through one source's articles: copy builds a new SourceRequest that keeps the source id
 * and page size but uses the given page, and loadData asks the repository for that page of the
 * source's articles.
 */
package easy.launcher.news.ui

import com.ralvolia.core.network.lifecycle.PagedRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.NewsRepository
import model.Article
import news.SourceRequest
import javax.inject.Inject

@HiltViewModel
class EetNewsSourceViewModel @Inject constructor(
    private val repository: NewsRepository,
): PagedRequestViewModel<SourceRequest, List<Article>>() {
    override fun copy(request: SourceRequest, page: Int): SourceRequest {
        return SourceRequest(request.sourceId, request.pageSize, page)
    }

    override suspend fun loadData(request: SourceRequest): List<Article> {
        return repository.getArticlesBySource(request.sourceId, request.pageSize, request.page)
    }
}
