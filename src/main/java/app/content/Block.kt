/*
 * Models a content block that nests Article children, which may be null, beside its own attributes
 * and links.
 */
package app.content

data class Block(
    @json.JsonName(value = "block_id")
    var blockId: String,
    @json.JsonName(value = "type")
    var type: io.fentevan.api.ContentType,
    @json.JsonName(value = "children")
    var children: List<Article>?,
    @json.JsonName(value = "attrs")
    var attributes: BlockAttributes,
    @json.JsonName(value = "links")
    var links: LinksDto)
