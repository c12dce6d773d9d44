/*
 * Stored preference: type, item id and state as strings, plus an optional note.
 */
package app.content

data class UserPreferenceDto(
    @json.JsonName(value = "type")
    var type: String,
    @json.JsonName(value = "item_id")
    var itemId: String,
    @json.JsonName(value = "state")
    var state: String,
    @json.JsonName(value = "note")
    var note: String?)
