/*
 * Request body with a required state and an optional note, both immutable vals.
 */
package app.content

data class UserPreferenceRequest(
    @json.JsonName(value = "state")
    val state: String,
    @json.JsonName(value = "note")
    val note: String?)
