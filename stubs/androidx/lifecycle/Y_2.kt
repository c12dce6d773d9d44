// Stand-in for the shrunk font-scale lookup of Compose's FontScaleConverterTable (private in the
// served ui-unit): only d, which ui.fontscale.FontScaleConverter calls.
package androidx.lifecycle

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

object Y_2 {
    /**
     * Maps [value] from the scale of [sourceValues] to that of [targetValues] (pairs by index, the
     * source ascending): an exact entry gives its pair, a value between two entries is interpolated,
     * one below the first entry is interpolated from 0, one past the last keeps the last entry's ratio.
     * The sign of [value] is kept.
     */
    @JvmStatic
    fun d(value: Float, targetValues: FloatArray, sourceValues: FloatArray): Float {
        val magnitude = abs(value)
        val sign = sign(value)
        val index = sourceValues.asList().binarySearch(magnitude)
        if (index >= 0) {
            return sign * targetValues[index]
        }
        val upper = -(index + 1)
        val mapped = when {
            upper >= sourceValues.size -> {
                val last = sourceValues.size - 1
                if (sourceValues[last] == 0f) 0f else magnitude * (targetValues[last] / sourceValues[last])
            }
            upper == 0 -> MathUtils.constrainedMap(0f, targetValues[0], 0f, sourceValues[0], magnitude)
            else -> MathUtils.constrainedMap(
                targetValues[upper - 1], targetValues[upper],
                sourceValues[upper - 1], sourceValues[upper], magnitude,
            )
        }
        return sign * mapped
    }
}
