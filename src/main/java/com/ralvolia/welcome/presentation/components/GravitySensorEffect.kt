/*
 * Ties tilt sensing to a lifecycle. It picks a sensor, registers a TiltSensorListener only while
 * the owner is resumed, and on disposal removes both the listener and the lifecycle observer. With
 * no sensor it logs a warning and returns an empty disposal, so both parallax states keep their
 * current values.
 */
package com.ralvolia.welcome.presentation.components

import android.content.Context
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

internal class GravitySensorEffect(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val parallaxXState: MutableFloatState,
    private val parallaxYState: MutableFloatState,
    private val sensitivity: Float,
    private val maxOffset: Float
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val systemService = context.getSystemService("sensor") as SensorManager
        // Prefers the gravity sensor and falls back to the accelerometer
        val sensor = systemService.getDefaultSensor(9) ?: systemService.getDefaultSensor(1)
        // The same instance is registered and unregistered, so its five-sample baseline survives a
        // pause and resume and is not measured again.
        val tiltSensorListener = TiltSensorListener(sensitivity, maxOffset, parallaxXState, parallaxYState)
        if (sensor != null) {
            // Callbacks arrive on the main looper, so the state writes happen on the main thread.
            val handler = Handler(Looper.getMainLooper())
            val sensorManager = systemService
            // The listener is registered while the owner is resumed and unregistered when it pauses.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME ->
                        sensorManager.registerListener(tiltSensorListener, sensor, SensorManager.SENSOR_DELAY_GAME, handler)
                    Lifecycle.Event.ON_PAUSE -> sensorManager.unregisterListener(tiltSensorListener)
                    else -> Unit
                }
            }
            // A newly added observer is brought up to the owner's current state, so an owner that
            // is already resumed registers the listener at once.
            lifecycleOwner.lifecycle.addObserver(observer)
            return scope.onDispose {
                // Unregistering here covers disposal while the owner is still resumed, when no
                // ON_PAUSE arrives.
                sensorManager.unregisterListener(tiltSensorListener)
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        Timber.w("No gravity or accelerometer sensor available; parallax disabled")
        return scope.onDispose { }
    }
}
