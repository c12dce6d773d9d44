/*
 * A season in video meta; id and name may be absent.
 */
package app.content

data class ContentSeasonDto(
    @json.JsonName(value = "id")
    var id: String?,
    @json.JsonName(value = "name")
    var name: String?)
