/*
 * An icon's id and url, both required strings.
 */
package app.content

data class SourceIcon(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "url")
    var url: String)
