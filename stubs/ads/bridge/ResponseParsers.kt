// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls; each part is kept as the response gives it.
package ads.bridge

import com.google.gson.l_2
import kotlin.collections.MutableList
import com.google.gson.n_2
import dramerex.jk2
import dramerex.ow1
import dramerex.t01

object ResponseParsers {
    /** The errors of the responses that couldn't be parsed. */
    class ErrorReport(val error: Throwable) {
        val messages: MutableList<String> = mutableListOf()
    }

    @JvmField
    val reports: MutableList<ErrorReport> = mutableListOf()

    @JvmStatic
    fun parseAd(json: n_2): t01 = t01(json)

    @JvmStatic
    fun parseOfflineAdConfig(json: n_2): ow1 = ow1(json)

    @JvmStatic
    fun parseRewards(value: l_2): jk2 = jk2(value)

    @JvmStatic
    fun errorReport(error: Throwable, cause: Throwable): ErrorReport = ErrorReport(cause).also { reports.add(it) }
}
