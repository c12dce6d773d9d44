package app.ads

/**
 * Remembered state of an article list: the keys already reported, in first-seen order. add
 * returns false for a key seen before.
 */
class ArticleColorScheme {
    val seenKeys = LinkedHashSet<Any?>()
}
