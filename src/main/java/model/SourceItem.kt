package model

/** A news source as listed for browsing and search, with the user's follow/block state. */
data class SourceItem(
    val sourceId: String,
    val sourceName: String,
    val sourceType: String = "",
    val iconUrl: String? = null,
    val isFollowed: Boolean = false,
    val isBlocked: Boolean = false,
)
