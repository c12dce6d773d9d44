// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls; each part is kept as the response gives it.
package ads.bridge

import com.google.gson.n_2
import dramerex.mn2
import dramerex.n1_2
import dramerex.q7_2

object ResponseReaders {
    @JvmStatic
    fun parseAdSize(json: n_2): n1_2? = n1_2(json)

    @JvmStatic
    fun parseSafeBrowsing(json: n_2): mn2 = mn2(json)

    @JvmStatic
    fun parseAdEventValue(json: n_2): q7_2? = q7_2(json)
}
