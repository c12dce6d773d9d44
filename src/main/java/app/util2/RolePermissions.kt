package app.util2

import java.math.BigDecimal
import java.math.RoundingMode

/** Number helpers. */
object RolePermissions {

    /**
     * [value] rounded half-up to [decimals] places, for example roundTo(3, 52.52437) = 52.524.
     */
    @JvmStatic
    fun roundTo(decimals: Int, value: Double): Double =
        BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toDouble()
}
