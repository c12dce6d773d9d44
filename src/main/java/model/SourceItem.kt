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

/** This source with its follow and block state, as the preference use cases take it. */
fun SourceItem.toSource2() = app.article.model.Source2(
    id = sourceId,
    name = sourceName,
    type = sourceType,
    iconUrl = iconUrl,
    isFollowed = isFollowed,
    isBlocked = isBlocked,
)
