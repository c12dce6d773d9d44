package app.content

/** The source of an external article; every field may be absent. */
data class ContentArticleSourceDto(
    @json.JsonName(value = "id")
    var id: String?,
    @json.JsonName(value = "name")
    var name: String?,
    @json.JsonName(value = "icon")
    var icon: ImageDto?,
    @json.JsonName(value = "type")
    var type: String?)
