/*
 * Turns gravity or acceleration readings into two pixel offsets written into Compose float states.
 * The first five readings only build a resting baseline. Each later reading is taken relative to
 * that baseline, clamped to ±1, smoothed, scaled by sensitivity and maxOffset, and clamped again.
 */
package com.ralvolia.welcome.presentation.components

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import androidx.compose.runtime.MutableFloatState

internal class TiltSensorListener(
    private val sensitivity: Float,
    private val maxOffset: Float,
    private val offsetXState: MutableFloatState,
    private val offsetYState: MutableFloatState
) : SensorEventListener {
    private var sumX = 0.0f
    private var sumY = 0.0f
    private var sampleCount = 0
    private var baseX = Float.NaN
    private var baseY = Float.NaN
    private var smoothedX = 0.0f
    private var smoothedY = 0.0f

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        val it = event.values
        // Readings are divided by 9.81 to express them in g, so 4.905 becomes 0.5.
        val x = it[0] / 9.81f
        val y = it[1] / 9.81f
        // The first five samples set the resting baseline
        if (sampleCount < 5) {
            sumX += x
            sumY += y
            sampleCount++
            if (sampleCount == 5) {
                baseX = sumX / 5f
                baseY = sumY / 5f
            }
            return
        }
        val clampedX = (x - baseX).coerceIn(-1f, 1f)
        val clampedY = (y - baseY).coerceIn(-1f, 1f)
        // Each new reading moves the smoothed value 15% of the way towards it.
        smoothedX = (clampedX - smoothedX) * 0.15f + smoothedX
        smoothedY = (clampedY - smoothedY) * 0.15f + smoothedY
        // For example, a smoothed 0.1 with sensitivity 8 and maxOffset 90 gives 72, while 0.2
        // would give 144 and is clamped to 90.
        val adjustedX = (smoothedX * sensitivity * maxOffset).coerceIn(-maxOffset, maxOffset)
        offsetXState.floatValue = adjustedX
        val adjustedY = (smoothedY * sensitivity * maxOffset).coerceIn(-maxOffset, maxOffset)
        offsetYState.floatValue = adjustedY
    }
}
