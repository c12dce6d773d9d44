/*
 * A Parameters object with no entries: isEmpty is always true, lookups return null, and EMPTY
 * gives one shared instance.
 */
package app.http

class EmptyParameters : Parameters {
    override val caseInsensitiveName: Boolean get() = true
    override fun isEmpty(): Boolean = true
    override fun getAll(name: String): List<String>? = null
    override fun forEach(body: (String, List<String>) -> Unit) { entries().forEach { (name, values) -> body(name, values) } }
    override fun entries(): Set<Map.Entry<String, List<String>>> = emptySet()
    /**
     * Equal to any Parameters that reports itself empty, whatever its class.
     */
    override fun equals(other: Any?): Boolean = other is Parameters && other.isEmpty()
    override fun toString(): String = "Parameters ${entries()}"

    companion object {
        val EMPTY = EmptyParameters()
    }
}
