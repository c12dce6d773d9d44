// Helper for the color library stand-ins below (the served colorkt-jvm 1.0.5 does not fit the given code): 3x3
// matrix product and inverse, so each inverse conversion that app.color2.ColorConverter writes out is undone exactly.
package dev.kdrag0n.colorkt

internal class Matrix3(private val m: DoubleArray) {
    fun times(x: Double, y: Double, z: Double): DoubleArray = doubleArrayOf(
        m[0] * x + m[1] * y + m[2] * z,
        m[3] * x + m[4] * y + m[5] * z,
        m[6] * x + m[7] * y + m[8] * z,
    )

    fun inverse(): Matrix3 {
        val c00 = m[4] * m[8] - m[5] * m[7]
        val c01 = m[5] * m[6] - m[3] * m[8]
        val c02 = m[3] * m[7] - m[4] * m[6]
        val det = m[0] * c00 + m[1] * c01 + m[2] * c02
        return Matrix3(
            doubleArrayOf(
                c00 / det, (m[2] * m[7] - m[1] * m[8]) / det, (m[1] * m[5] - m[2] * m[4]) / det,
                c01 / det, (m[0] * m[8] - m[2] * m[6]) / det, (m[2] * m[3] - m[0] * m[5]) / det,
                c02 / det, (m[1] * m[6] - m[0] * m[7]) / det, (m[0] * m[4] - m[1] * m[3]) / det,
            ),
        )
    }
}
