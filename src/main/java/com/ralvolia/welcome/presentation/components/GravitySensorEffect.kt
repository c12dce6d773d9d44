package com.ralvolia.welcome.presentation.components

import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.n_2
import androidx.compose.runtime.K_2
import androidx.compose.runtime.e0_2
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

/**
 * Effect body that ties a tilt listener to the lifecycle while a gravity or accelerometer sensor
 * exists.
 */
internal class GravitySensorEffect(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val parallaxXState: e0_2,
    private val parallaxYState: e0_2,
    private val sensitivity: Float,
    private val maxOffset: Float
) : Function1<K_2, Any> {
    override fun invoke(scope: K_2): Any {
        val systemService = context.getSystemService("sensor") as SensorManager
        // Prefers the gravity sensor and falls back to the accelerometer
        val sensor = systemService.getDefaultSensor(9) ?: systemService.getDefaultSensor(1)
        // One listener instance is shared by the observer and the returned result, so both act on
        // the same registration.
        val tiltSensorListener = TiltSensorListener(sensitivity, maxOffset, parallaxXState, parallaxYState)
        if (sensor != null) {
            val handler = Handler(Looper.getMainLooper())
            val sensorManager = systemService
            val observer = androidx.activity.result.e_2(1, tiltSensorListener, sensorManager, sensor, handler)
            lifecycleOwner.lifecycle.a(observer)
            return androidx.fragment.compose.b_2(1, sensorManager, tiltSensorListener, lifecycleOwner, observer)
        }
        // Without a sensor, both parallax states stay at their initial values and the image does
        // not move.
        Timber.Forest.w("No gravity or accelerometer sensor available; parallax disabled")
        return n_2(5)
    }
}
