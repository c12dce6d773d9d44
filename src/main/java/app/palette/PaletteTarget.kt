package app.palette

import androidx.palette.graphics.Target

/**
 * A swatch of an image's palette, as picked by androidx.palette.
 */
enum class PaletteTarget(val target: Target) {
    MUTED(Target.MUTED),
}
