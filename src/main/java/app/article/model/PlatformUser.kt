/*
 * Immutable value that holds a user's id, ref and an untyped alias list.
 */
package app.article.model

data class PlatformUser(
    val id : String,
    val ref : String,
    val aliases : List<Any?>
)
