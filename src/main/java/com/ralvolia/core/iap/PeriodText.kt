package com.ralvolia.core.iap

import android.content.Context
import java.time.Period

/**
 * The period in words, in its largest whole unit: P1Y is "1 year", P3M "3 months", P14D "2 weeks",
 * P3D "3 days".
 */
fun Period.getQuantityString(context: Context): String {
    val resources = context.resources
    val totalMonths = toTotalMonths().toInt()
    return when {
        totalMonths > 0 && totalMonths % 12 == 0 && days == 0 -> resources.getQuantityString(R.plurals.years, years, years)
        totalMonths > 0 && days == 0 -> resources.getQuantityString(R.plurals.months, totalMonths, totalMonths)
        days > 0 && days % 7 == 0 -> resources.getQuantityString(R.plurals.weeks, days / 7, days / 7)
        else -> resources.getQuantityString(R.plurals.days, days, days)
    }
}
