/*
 * Immutable video record compared by value, where the publish time is a required Instant while
 * description, thumbnail, revision time, bucket and season may be null.
 */
package app.article.model

import java.time.Instant

data class Video(
    val id: String,
    val title: String,
    val slug: String,
    val description: String?,
    val type: String,
    val url: String,
    val thumbnailUrl: String?,
    val duration: Long,
    val attribution: String?,
    val tags: List<Any?>,
    val datePublished: Instant,
    val dateRevised: Instant?,
    val source: VideoSource,
    val bucket: ContentBucket?,
    val seasonName: String?,
    val topics : ArrayList<Any?>
)
