/*
 * Holds fixed lists of topic names for region and feed groupings, plus a combined list of all
 * topics.
 */
package app.news.topics

import android.content.Context
import com.ralvolia.api.news.model.RealtimeNewsTopic

class NewsTopicCatalog(appContext: Context) : NewsTopicsRepository {
    val appContext: Context = appContext
    
    val regionTopics = listOf("LOCAL", "WORLD", "NATION")
    val feedTopics = listOf("FOR_YOU", "TOP_STORIES")
    
    /**
     * Starts with LOCAL, then every RealtimeNewsTopic name in enum order except TOP_STORIES, then
     * ends with TRAVEL.
     */
    val allTopics = listOf("LOCAL") + RealtimeNewsTopic.entries
        .filter { it != RealtimeNewsTopic.TOP_STORIES }.map { it.name } + listOf("TRAVEL")
}
