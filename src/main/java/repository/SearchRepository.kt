package repository

import com.ralvolia.feature.search.data.model.SponsoredContentRequest

/** Sponsored content of the old search's article screens. */
interface SearchRepository {
    /** The page that [request] asks for: a SponsoredContentResponse, or the error state. */
    suspend fun getSponsoredContent(request: SponsoredContentRequest): Any
}
