/*
 * Identifies a bucket by id, name and slug, all required.
 */
package app.content

data class ContentBucketDto(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String,
    @json.JsonName(value = "slug")
    var slug: String)
