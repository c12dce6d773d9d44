/*
 * Value record that pairs a type and itemId with a state string and an optional note.
 */
package app.article.model

data class UserPreference (
    val type : String,
    val itemId : String,
    val state : String,
    val note : String?
)
