package newsanalytics

/**
 * Parameters of the "news_item_deleted" (kind 1) and "news_item_saved" (kind 0) events of a
 * followed news item: the screen it was changed on and the item's name. Which of the two happened
 * is told by the event name; kind only records it.
 */
class NewsItemEventParams(
    val screenName: String,
    val itemName: String?,
    val kind: Int,
) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(params: MutableMap<String, Any?>) {
        params["screen_name"] = screenName
        params["item_name"] = itemName
    }
}
