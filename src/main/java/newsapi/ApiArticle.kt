package newsapi

import androidx.annotation.Keep

/**
 * A news article as served by the news API: its attributes and its text links.
 */
@Keep
data class ApiArticle(
    val attributes: Attributes,
    val links: Links,
) {
    @Keep
    data class Attributes(
        val id: String,
        val title: String,
        val provider: Provider,
        val image: Image? = null,
    )

    /** The publisher of the article, with its logo when it has one. */
    @Keep
    data class Provider(
        val name: String?,
        val logo: Image? = null,
    )

    @Keep
    data class Image(val url: String?)

    /** The summary and the snippet of the article; either may be missing. */
    @Keep
    data class Links(
        val summary: String? = null,
        val snippet: String? = null,
    )
}
