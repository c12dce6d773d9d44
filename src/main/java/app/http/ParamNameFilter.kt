/*
 * Keeps every pair unless skipDollar is set and the name starts with "$".
 */
package app.http

class ParamNameFilter(
    val skipDollar: Boolean,
) : (Pair<String, String>) -> Boolean {
    override fun invoke(p1: Pair<String, String>): Boolean = !skipDollar || !p1.first.startsWith("$")
}
