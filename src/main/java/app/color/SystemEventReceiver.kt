package app.color

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.y_2
import app.constraints.BatteryLevelTracker
import app.constraints.BroadcastStateTracker
import app.constraints.ChargingStateTracker
import app.constraints.StorageStateTracker
import app.dispatch.MonetColorPalette
import app.events.BroadcastHandler

/**
 * The type of owner depends on mode: 0 expects LauncherCompatManager, 1 expects
 * BroadcastStateTracker, and anything else expects BroadcastHandler. A mismatch throws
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
                // kind picks the action set: 0 is charging, 1 is battery level, anything else is
                // storage. Broadcasts without an action are ignored before logging.
                when ((owner as BroadcastStateTracker).kind) {
                    0 -> {
                        if (intent?.action == null) {
                            return
                        }
                        y_2.d().a(
                            ChargingStateTracker.TAG,
                            "Received " + intent.action
                        )
                        // Power and charging actions map to the same states. Unlisted actions
                        // leave the state unchanged.
                        when (intent.action) {
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> owner.setState(false)

                            "android.os.action.DISCHARGING" -> owner.setState(false)

                            "android.os.action.CHARGING" -> owner.setState(true)

                            "android.intent.action.ACTION_POWER_CONNECTED" -> owner.setState(true)
                        }
                    }

                    1 -> {
                        if (intent?.action == null) {
                            return
                        }
                        y_2.d().a(
                            BatteryLevelTracker.TAG,
                            "Received " + intent.action
                        )
                        // BATTERY_LOW maps to false and BATTERY_OKAY to true. Other actions are
                        // logged only.
                        when (intent.action) {
                            "android.intent.action.BATTERY_LOW" -> owner.setState(false)

                            "android.intent.action.BATTERY_OKAY" -> owner.setState(true)
                        }
                    }

                    else -> {
                        if (intent?.action == null) {
                            return
                        }
                        y_2.d().a(
                            StorageStateTracker.TAG,
                            "Received " + intent.action
                        )
                        // Storage low maps to false and storage OK to true. Other actions are
                        // logged only.
                        when (intent.action) {
                            "android.intent.action.DEVICE_STORAGE_LOW" -> owner.setState(false)

                            "android.intent.action.DEVICE_STORAGE_OK" -> owner.setState(true)
                        }
                    }
                }
            }

            else -> {
                (owner as BroadcastHandler).handleBroadcast()
            }
        }
    }
}
