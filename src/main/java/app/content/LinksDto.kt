/*
 * Holds the optional link strings of a feed page; any key missing from the JSON stays null, and
 * toString prints each one under its Kotlin name.
 */
package app.content

import json.JsonName

/** Links block of a feed page. */
data class LinksDto(
    @JsonName("in_situ") val inSitu: String? = null,
    @JsonName("item") val item: String? = null,
    @JsonName("source") val source: String? = null,
    @JsonName("self") val self: String? = null,
    @JsonName("next") val next: String? = null,
) {
    override fun toString(): String =
        "Links(inSitu=$inSitu, item=$item, source=$source, self=$self, next=$next)"
}
