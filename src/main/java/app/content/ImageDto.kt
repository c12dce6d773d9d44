/*
 * An image's id and URL as read from JSON; both are required.
 */
package app.content

import json.JsonName

data class ImageDto(
    @JsonName("id") val id: String,
    @JsonName("url") val url: String,
) {
    override fun toString(): String = "Image(id=$id, url=$url)"
}
