package repository

import com.ralvolia.feature.search.data.model.SponsoredContentRequest
import com.ralvolia.feature.search.data.model.SponsoredPost

/** Sponsored content of the old search's article screens. */
interface SearchRepository {
    /** The page that [request] asks for: a SponsoredContentResponse, or the error state. */
    suspend fun getSponsoredContent(request: SponsoredContentRequest): Any

    /** The article [post] links to: an Article, or the error state. */
    suspend fun getArticle(post: SponsoredPost): Any
}
