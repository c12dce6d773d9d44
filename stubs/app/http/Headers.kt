// Stand-in for ktor's Headers and Parameters (ktor is not served), which app.http's EmptyHeaders and
// EmptyParameters implement: only the members they override.
package app.http

interface Headers {
    val caseInsensitiveName: Boolean
    fun getAll(name: String): List<String>?
    fun forEach(body: (String, List<String>) -> Unit)
    fun entries(): Set<Map.Entry<String, List<String>>>
    fun get(name: String): String?
}

interface Parameters {
    val caseInsensitiveName: Boolean
    fun isEmpty(): Boolean
    fun getAll(name: String): List<String>?
    fun forEach(body: (String, List<String>) -> Unit)
    fun entries(): Set<Map.Entry<String, List<String>>>
}
