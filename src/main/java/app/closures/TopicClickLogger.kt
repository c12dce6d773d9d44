package app.closures

import com.ralvolia.feature.search2_alt.data.model.NewsTopicId

/**
 * Fills the parameters of a news topic tap event: the tapped topic's "id". [kind] names the
 * event (1: a topic chip of the news topics list).
 */
class TopicClickLogger(private val topic: NewsTopicId, private val kind: Int) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["id"] = topic.id
    }
}
