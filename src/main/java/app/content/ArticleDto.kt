package app.content

/** An external article as the content API sends it. */
data class ArticleDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "title")
    var title: String,
    @json.JsonName(value = "description")
    var description: String?,
    @json.JsonName(value = "link")
    var link: String,
    @json.JsonName(value = "image")
    var image: ImageDto?,
    @json.JsonName(value = "date_published")
    var datePublished: String?,
    @json.JsonName(value = "source")
    var source: ContentArticleSourceDto?,
    @json.JsonName(value = "meta")
    var meta: ContentArticleMetaDto?,
    @json.JsonName(value = "is_featured")
    var isFeatured: Boolean?,
    @json.JsonName(value = "is_evergreen")
    var isEvergreen: Boolean?)
