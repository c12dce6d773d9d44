package app.suggest

/**
 * An entry of the search suggestion list: its display [text] and the lowercased strings that later
 * providers must not suggest again.
 */
interface Suggestion {
    val text: String
    val exclusions: List<String>
}
