// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it calls.
package ads.bridge

import com.google.gson.n_2

object SomaDirectionUseCase {
    /** The adapter class for a name; the stand-in holds no mapping data, so a name stands for itself. */
    @JvmStatic
    fun getAdapterClassName(adapterData: n_2?, name: String): String = name
}
