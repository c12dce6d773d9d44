/*
 * One decoded feed page holding its blocks, metadata and links, printed under the label Feed.
 */
package app.content

import json.JsonName

/** Top-level feed page envelope. */
data class FeedResponse(
    @JsonName("data") val data: List<Block>,
    @JsonName("meta") val meta: Meta,
    @JsonName("links") val links: LinksDto,
) {
    override fun toString(): String = "Feed(data=$data, meta=$meta, links=$links)"
}
