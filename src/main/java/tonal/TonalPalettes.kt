package tonal

import com.google.android.material.color.utilities.CorePalette
import com.google.android.material.color.utilities.TonalPalette

/**
 * The five tonal palettes of a seed color. Each list holds the colors of the tones 99, 95, 90, 80
 * ... 10, 0, lightest first (the shades 10, 50, 100 ... 1000 of a Monet palette).
 */
class TonalPalettes(seed: Int) {
    @JvmField val primaryTones: List<Int>
    @JvmField val secondaryTones: List<Int>
    @JvmField val tertiaryTones: List<Int>
    @JvmField val neutralTones: List<Int>
    @JvmField val errorTones: List<Int>

    init {
        val core = CorePalette.of(seed)
        primaryTones = tonesOf(core.a1)
        secondaryTones = tonesOf(core.a2)
        tertiaryTones = tonesOf(core.a3)
        neutralTones = tonesOf(core.n1)
        errorTones = tonesOf(core.error)
    }

    private fun tonesOf(palette: TonalPalette): List<Int> =
        listOf(99, 95, 90, 80, 70, 60, 50, 40, 30, 20, 10, 0).map { palette.tone(it) }
}
