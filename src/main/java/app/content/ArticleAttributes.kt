/*
 * Carries an article's display fields: id, Source, publish date kept as a raw String, title, and
 * optional read time, description and featured image.
 */
package app.content

data class ArticleAttributes(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "source")
    var source: Source,
    @json.JsonName(value = "date_published")
    var datePublished: String,
    @json.JsonName(value = "read_time_minutes")
    var readTimeMinutes: Int?,
    @json.JsonName(value = "title")
    var title: String,
    @json.JsonName(value = "description")
    var description: String?,
    @json.JsonName(value = "featured_image")
    var featuredImage: ImageDto?)
