/*
 * Holds a category record. getCapitalizedName upper-cases only the first character, so "local
 * news" gives "Local news".
 */
package app.article.model

data class Category(
    val id: String,
    val name: String,
    val slug: String,
    val bucketId: String? = null,
    val isLocal: Boolean = false
) {
    fun getCapitalizedName(): String {
        return name.replaceFirstChar { it.uppercase() }
    }
}
