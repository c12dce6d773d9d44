package app.ordering

/** An entry with an explicit order; lower orders sort first. */
interface OrderedEntry {
    val order: Int
}
