package weblinks

/** A link shown in a list of web links; without a [title] the [url] is shown. */
data class WebLink(
    val title: String?,
    val url: String,
)
