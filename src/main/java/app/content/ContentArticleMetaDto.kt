/*
 * Optional article metadata: a bucket, a season string and a list of topic entries.
 */
package app.content

data class ContentArticleMetaDto(
    @json.JsonName(value = "bucket")
    var bucket: ContentBucketDto?,
    @json.JsonName(value = "season")
    var season: String?,
    @json.JsonName(value = "topics")
    var topics: kotlin.collections.List<ContentMetaTopicEntryDto>?)
