/*
 * A source category; id, name and slug are required, its icon optional.
 */
package app.content

data class ContentSourceCategoryDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String,
    @json.JsonName(value = "slug")
    var slug: String,
    @json.JsonName(value = "icon")
    var icon: ImageDto?)
