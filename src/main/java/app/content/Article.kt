/*
 * Models one article entry with id, ContentType, attributes and links, each keyed by JsonName.
 */
package app.content

data class Article(
    @json.JsonName(value = "block_id")
    var blockId: String,
    @json.JsonName(value = "type")
    var type: io.fentevan.api.ContentType,
    @json.JsonName(value = "attrs")
    var attributes: ArticleAttributes,
    @json.JsonName(value = "links")
    var links: LinksDto)
