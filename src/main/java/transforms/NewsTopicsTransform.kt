package transforms

import app.news.topics.NewsTopicCatalog

/**
 * Turns the stored comma-separated topic list (as read from preferences) into the user's topics:
 * blank entries and topics unknown to [catalog] are dropped; an unreadable value gives the
 * catalog's region topics. [kind] names the screen the list is read for.
 */
class NewsTopicsTransform(private val catalog: NewsTopicCatalog, val kind: Int) : (Result<Any?>) -> List<String> {
    override fun invoke(stored: Result<Any?>): List<String> {
        val text = stored.getOrNull() as? String ?: return catalog.regionTopics
        return text.split(",").filter { it.isNotEmpty() && it in catalog.allTopics }
    }
}
