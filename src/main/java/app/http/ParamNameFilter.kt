package app.http

import kotlin.text.StringsKt

class ParamNameFilter(
    val skipDollar: Boolean,
) : (Pair<String, String>) -> Boolean {
    /**
     * With skipDollar false every pair is kept. Otherwise the '$' check on the name decides.
     */
    override fun invoke(p1: Pair<String, String>): Boolean = !skipDollar || !StringsKt.i0(p1.first, "$")
}
