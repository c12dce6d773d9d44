package articlecontent

import android.text.Spanned

/** The rows of an old-search article, in the order the article's entities give them. */
data class TitleItem(val title: String)

data class ParagraphItem(val text: Spanned)

data class ImageItem(val url: String)

data class UnorderedListItem(val elements: List<Spanned>)
