package suggestion

import com.ralvolia.feature.search.data.model.SearchSuggestionRow

/**
 * A source of the old search's suggestion rows. Sources of the same [priority] are shown together;
 * the search raises the priority of the group it shows.
 */
interface SuggestionSource {
    var priority: Int

    /** The rows this source suggests for [query]; empty when it has none. */
    suspend fun getSuggestions(query: String): List<SearchSuggestionRow<*>>
}
