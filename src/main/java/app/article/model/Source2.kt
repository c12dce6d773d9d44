package app.article.model

/**
 * A news source together with the user's preferences for it (followed, blocked, how often its
 * articles were opened).
 */
data class Source2(
    val id: String,
    val name: String,
    val type: String = "",
    val iconUrl: String? = null,
    val isFollowed: Boolean = false,
    val isBlocked: Boolean = false,
    val clickCount: Int = 0,
) {
    val sourceId: String get() = id
    val sourceName: String get() = name

    /** Sources opened more often sort first. */
    val sortKey: Int get() = clickCount
}
