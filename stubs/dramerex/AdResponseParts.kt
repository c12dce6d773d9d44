// Stand-in for the ads SDK's shrunk internal type parts of a parsed ad response (v02, e52, kv1, lv1, mn2, t01, ow1, jk2, n1_2, q7_2, a1_2, v23, c91, fm1): only the members the copied ads bridge code calls.
package dramerex

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement
import com.google.gson.l_2
import com.google.gson.n_2

/** OMID settings: the creative kind, the event reporting, the session service flag, the partner and its script. */
class v02(val mediaType: u02, val reporting: k22, val sessionService: Boolean, val partnerName: String, val html: String)

/** Prewarm options of the player. */
class e52(val enabled: Boolean, val prefetchUrl: String, val skipOfflineNotificationFlow: Boolean)

/** A ping strategy: attempts, first backoff, buffering after the last attempt and the backoff multiplier. */
class lv1(val maxAttempts: Int, val initialBackoffMs: Int, val bufferAfterMaxAttempts: Boolean, val backoffMultiplier: Double?)

/** The network ping configuration. */
class kv1(val strategy: lv1)

/** Safe browsing data, as the response gives it. */
class mn2(val json: n_2? = null)

/** The ad's own response; c is its JSON. */
class t01(@JvmField val c: n_2?)

/** The offline ad configuration, as the response gives it. */
class ow1(val json: n_2)

/** The rewards, as the response gives them. */
class jk2(val json: l_2)

/** An ad size, as the response gives it. */
class n1_2(val json: n_2)

/** An ad event value, as the response gives it. */
class q7_2(val json: n_2)

/** A response key the parser doesn't know. */
class a1_2(val key: String)

/** Video content of a native ad. */
class v23

/** A native ad image: its drawable, address, scale and size. */
class c91(val drawable: Drawable?, val uri: Uri, val scale: Double, val width: Int, val height: Int)

/** A mapped native ad. */
class fm1 {
    @JvmField var a: Int = 0
    @JvmField var b_4: dm1? = null
    @JvmField val d: MutableMap<String, String> = LinkedHashMap()
    @JvmField var f: c91? = null
    @JvmField var g: c91? = null
    @JvmField var k: Double? = null
    @JvmField var m: v23? = null
    @JvmField var r: Bundle? = null
    @JvmField var s: Boolean = false
    @JvmField var t: Boolean = false
    @JvmField var u: AdChoicesPlacement? = null
}
