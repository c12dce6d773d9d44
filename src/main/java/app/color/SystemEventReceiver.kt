package app.color

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker
import app.dispatch.MonetColorPalette
import app.events.BroadcastHandler

/**
 * The type of owner depends on mode: 0 expects LauncherCompatManager, 1 expects
 * a WorkManager BroadcastReceiverConstraintTracker, and anything else expects BroadcastHandler. A mismatch throws
 * ClassCastException.
 */
class SystemEventReceiver(val owner: Any, val mode: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        when (mode) {
            // SparseArray.append falls back to put for an existing key, so this replaces the
            // palette in slot 0 with one built from the current context.
            0 -> {
                (owner as LauncherCompatManager).receivers.append(0, MonetColorPalette(context!!))
            }

            1 -> {
                // WorkManager's broadcast constraint trackers (charging, battery level, storage)
                // map the action to their state themselves; broadcasts without an action are
                // ignored.
                if (intent?.action == null) {
                    return
                }
                (owner as BroadcastReceiverConstraintTracker<*>).onBroadcastReceive(intent)
            }

            else -> {
                (owner as BroadcastHandler).handleBroadcast()
            }
        }
    }
}
