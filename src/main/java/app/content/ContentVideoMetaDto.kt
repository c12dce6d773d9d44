package app.content

/** Unlike article meta, a video always carries a topics list. */
data class ContentVideoMetaDto(
    @json.JsonName(value = "bucket")
    var bucket: ContentBucketDto?,
    @json.JsonName(value = "season")
    var season: ContentSeasonDto?,
    @json.JsonName(value = "topics")
    var topics: List<ContentMetaTopicEntryDto>)
