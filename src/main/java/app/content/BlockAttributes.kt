/*
 * Block settings: an optional heading, list and key, with value kept as an untyped Gson
 * JsonElement.
 */
package app.content

data class BlockAttributes(
    @json.JsonName(value = "heading")
    var heading: String?,
    @json.JsonName(value = "list")
    var list: ConfigurationList?,
    @json.JsonName(value = "key")
    var key: String?,
    @json.JsonName(value = "value")
    var value: com.google.gson.JsonElement?)
