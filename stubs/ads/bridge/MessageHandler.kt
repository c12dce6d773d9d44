// Stand-in for an ads SDK type the first commit's ads bridge names but does not hold: only the members it overrides.
package ads.bridge

import dramerex.ct0
import dramerex.lr0

interface MessageHandler {
    val type: lr0

    fun isEnabled(): Boolean

    suspend fun handleMessage(host: ct0, map: Map<String, String>)
}
