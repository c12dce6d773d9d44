package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.extensions.isConnectedToNetwork
import com.ralvolia.feature.search2.ui.main.SearchActivitySupplier
import java.lang.ref.WeakReference

/**
 * Mode 0 calls back a weakly held listener on connectivity changes. (Mode 1 was gRPC's own
 * channel receiver merged in here by the shrinker; gRPC keeps its own, so nothing creates it.)
 */
class ConnectivityReceiver private constructor(
    val mode: Int,
    val callback: Any,
    var connected: Boolean,
) : BroadcastReceiver() {
    /**
     * The listener is held weakly so the registered receiver does not keep it alive.
     */
    constructor(onConnected: SearchActivitySupplier) : this(
        mode = 0,
        callback = WeakReference(onConnected),
        connected = false
    )

    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            0 -> {
                if (intent?.action == "android.net.conn.CONNECTIVITY_CHANGE") {
                    // Only a connected state notifies. Losing the network calls nothing.
                    if (context != null && context.isConnectedToNetwork()) {
                        // Once the listener has been collected the reference yields null and the
                        // change is dropped.
                        val function = (callback as WeakReference<*>).get() as Function0<*>?
                        function?.invoke()
                    }
                }
            }

        }
    }
}
