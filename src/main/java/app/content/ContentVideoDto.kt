package app.content

/** A video as the content API sends it; the dates are read through the Instant adapter. */
data class ContentVideoDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "title")
    var title: String,
    @json.JsonName(value = "slug")
    var slug: String,
    @json.JsonName(value = "description")
    var description: String?,
    @json.JsonName(value = "type")
    var type: String,
    @json.JsonName(value = "url")
    var url: String,
    @json.JsonName(value = "thumbnail")
    var thumbnail: ImageDto,
    @json.JsonName(value = "duration")
    var duration: Long,
    @json.JsonName(value = "attribution")
    var attribution: String?,
    @json.JsonName(value = "tags")
    var tags: List<String>,
    @json.JsonName(value = "date_published")
    var datePublished: java.time.Instant,
    @json.JsonName(value = "date_revised")
    var dateRevised: java.time.Instant?,
    @json.JsonName(value = "source")
    var source: ContentVideoSourceDto,
    @json.JsonName(value = "meta")
    var meta: ContentVideoMetaDto)
