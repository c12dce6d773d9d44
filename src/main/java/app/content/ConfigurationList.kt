/*
 * Pairs a required id with an optional name under JsonName keys.
 */
package app.content

data class ConfigurationList(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String?)
