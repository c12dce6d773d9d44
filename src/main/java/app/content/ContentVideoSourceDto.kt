/*
 * A video's source; unlike an article source, its id, name and icon are required.
 */
package app.content

data class ContentVideoSourceDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String,
    @json.JsonName(value = "political_bias")
    var politicalBias: String?,
    @json.JsonName(value = "icon")
    var icon: ImageDto)
