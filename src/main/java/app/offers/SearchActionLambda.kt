/*
 * A function class whose kind field picks one of several unrelated behaviours, each reading arg
 * and captured. Kind 0 filters offers the same way CpaOffersViewModel does. Kinds 2 to 4 fill the
 * given mutable map with fixed keys and return Unit. Any other kind XOR-masks every byte of a
 * Source into a new Buffer.
 */
package app.offers

import android.content.ComponentName
import android.content.Context
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import com.ralvolia.news.launcher.NewsLauncherApp
import kotlinx.io.Buffer
import kotlinx.io.Sink
import kotlinx.io.Source
import kotlinx.io.readByteArray
import org.slf4j.helpers.g_2
import search.items.CpaOfferItem

class SearchActionLambda : (Any?) -> Any? {
    val kind: Int
    val arg: Int
    val captured: Any?

    constructor(arg: Int, captured: Any?, kind: Int) {
        this.kind = kind
        this.arg = arg
        this.captured = captured
    }

    /**
     * This constructor sets the same three fields as the first one, and only the parameter order
     * differs, so callers must pass arguments in the order of the constructor they choose.
     */
    constructor(captured: Any?, arg: Int, kind: Int) {
        this.kind = kind
        this.captured = captured
        this.arg = arg
    }

    override fun invoke(s: Any?): Any? {
        return when (kind) {
            // The input must be CpaOffers and captured must be a Context. With arg 5, up to 5
            // surviving offers are returned, or fewer if the filter drops too many.
            0 -> {
                val context = captured as Context
                (s as CpaOffers).offers.filterNot { offer: CpaOffer ->
                    g_2.Z(context.packageManager, offer.appId)
                }.take(arg)
            }
            // Kind 1 was Room's column resolver lambda merged in here by the shrinker; Room keeps
            // its own, so nothing in the app creates it.
            2 -> {
                val map = s as MutableMap<String, Any?>
                map.put("key", "mru_app_widget")
                map.put("target", "app_shortcut")
                map.put("package_name", (captured as ComponentName).packageName)
                map.put("position", arg)
                Unit
            }
            3 -> {
                val map = s as MutableMap<String, Any?>
                map.put("package_name", (captured as CpaOfferItem).offer.appId)
                map.put("position", arg)
                Unit
            }
            4 -> {
                val map = s as MutableMap<String, Any?>
                // A missing last_message becomes an empty string, and start_count is stored as
                // text while kinds 2 and 3 store position as an Int.
                val error: String? = androidx.credentials.n_2.D(captured as NewsLauncherApp).get("last_message", null as String?)
                map.put("error_message", error ?: "")
                map.put("start_count", arg.toString())
                Unit
            }
            else -> {
                // This branch catches every kind not listed above. s must be a ByteArray of at
                // least four bytes, or the writes below throw, and its first four bytes are
                // overwritten.
                val source = captured as Source
                val maskMemory = s as ByteArray
                // store the mask big-endian in the first four bytes
                maskMemory[0] = (arg shr 24).toByte()
                maskMemory[1] = (arg shr 16).toByte()
                maskMemory[2] = (arg shr 8).toByte()
                maskMemory[3] = arg.toByte()
                val sink: Sink = Buffer()
                // The Source is read to its end. Byte i is XORed with mask byte i % 4, so with arg
                // 0x01020304 byte 5 is XORed with 0x02, and masking the output again with the same
                // arg restores the input.
                val bytes = source.readByteArray()
                for (i in bytes.indices) {
                    sink.writeByte((bytes[i].toInt() xor maskMemory[i % 4].toInt()).toByte())
                }
                sink
            }
        }
    }
}
