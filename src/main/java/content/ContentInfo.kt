package content

/** The metadata row of an article: its title, image, subtitle and caption. */
data class ContentInfo(
    val title: String?,
    val imageUrl: String?,
    val subtitle: String?,
    val caption: String?,
)
