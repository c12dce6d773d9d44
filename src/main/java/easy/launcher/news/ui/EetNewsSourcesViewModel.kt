/*
 * Provides the list of news sources, each filled in with its state and article count from the
 * repository. loadData hands every request to loadSources, and copy keeps the page size while
 * setting the page.
 */
package easy.launcher.news.ui

import com.ralvolia.core.network.lifecycle.PagedRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.NewsRepository
import model.SourceItem
import news.SourcesRequest
import javax.inject.Inject

@HiltViewModel
class EetNewsSourcesViewModel @Inject constructor(
    private val repository: NewsRepository
) : PagedRequestViewModel<SourcesRequest, List<SourceItem>>() {

    /** Loads all sources and fills in each one's state and article count. */
    suspend fun loadSources(): List<SourceItem> {
        val sources = repository.getSources()
        // Makes two repository calls per source, one after the other, and writes the results into
        // the returned objects.
        for (source in sources) {
            source.state = repository.getSourceState(source.id)
            source.count = repository.getArticleCount(source.id)
        }
        return sources
    }

    override fun copy(request: SourcesRequest, page: Int): SourcesRequest {
        return SourcesRequest(request.pageSize, page)
    }

    override suspend fun loadData(request: SourcesRequest): List<SourceItem> {
        return loadSources()
    }
}
