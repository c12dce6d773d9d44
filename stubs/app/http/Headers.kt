// Stand-in for ktor's Headers and Parameters, which app.http's EmptyHeaders and EmptyParameters implement: only the
// members they override (the served ktor interfaces also ask for names(), which neither copy holds).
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
