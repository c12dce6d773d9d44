/*
 * Builds, only when invoked, a log message giving the sampling destination width a and height b.
 */
package bo.app

import kotlin.jvm.functions.Function0

class zc_2(val a: Int, val b: Int) : Function0<Any> {
    override fun invoke() = "Sampling bitmap with destination image bounds: (width $a height $b)"
}
