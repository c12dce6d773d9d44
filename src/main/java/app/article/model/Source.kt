/*
 * Only id, name, type and iconUrl must be given; omitted fields default to null bias, not
 * followed, not blocked and zero clicks.
 */
package app.article.model

data class Source(
    val id : String,
    val name : String,
    val type : String,
    val iconUrl : String?,
    val politicalBias : Double? = null,
    val isFollowed : Boolean = false,
    val isBlocked : Boolean = false,
    val clickCount : Int = 0
)
