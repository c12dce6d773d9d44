/*
 * Names an article source by id and name, with an optional icon.
 */
package app.content

data class Source(
    @json.JsonName(value = "id")
    var id: String,
    @json.JsonName(value = "name")
    var name: String,
    @json.JsonName(value = "icon")
    var icon: app.content.SourceIcon?)
