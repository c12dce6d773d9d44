/*
 * Source record for videos that, unlike Source, requires iconUrl and has no follow, block or click
 * fields.
 */
package app.article.model

data class VideoSource(
    val id : String,
    val name : String,
    val type : String,
    val iconUrl : String
)
