/*
 * An article as decoded from JSON where id, title and link are required and every other field
 * defaults to null; source and locations nest LocalSourceDto and LocationDto objects.
 */
package app.content

import json.JsonName

data class LocalArticleDto(
    @JsonName("id") val id: String,
    @JsonName("title") val title: String,
    @JsonName("description") val description: String? = null,
    @JsonName("link") val link: String,
    @JsonName("featured_image") val featuredImage: String? = null,
    @JsonName("date_published") val datePublished: String? = null,
    @JsonName("source") val localSourceDto: LocalSourceDto? = null,
    @JsonName("categories") val categories: List<String>? = null,
    @JsonName("locations") val locations: List<LocationDto>? = null,
)
