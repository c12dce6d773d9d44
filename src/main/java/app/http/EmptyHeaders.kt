/*
 * A Headers object with no entries: every lookup is null, forEach never calls its body, and EMPTY
 * gives one shared instance.
 */
package app.http

class EmptyHeaders : Headers {
    override val caseInsensitiveName: Boolean get() = true
    override fun getAll(name: String): List<String>? = null
    override fun forEach(body: (String, List<String>) -> Unit) { entries().forEach { (name, values) -> body(name, values) } }
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    /**
     * Goes through getAll, so it is null for every name.
     */
    override fun get(name: String): String? = getAll(name)?.firstOrNull()
    override fun toString(): String = "Headers ${entries()}"

    companion object {
        val EMPTY = EmptyHeaders()
    }
}
