package app.content

/** A news source of the sources list. */
data class ContentSourceDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String,
    @json.JsonName(value = "type")
    var type: String?,
    @json.JsonName(value = "favicon")
    var favicon: ImageDto?,
    @json.JsonName(value = "political_bias")
    var politicalBias: String?)
