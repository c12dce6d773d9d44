package app.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.palette.graphics.Palette
import app.palette.PaletteTarget
import coil.size.Size
import coil.transform.Transformation

/**
 * Lays a black scrim over an image so that text in [textColor] stays readable on it. The image's
 * colour is taken as its [target] palette swatch; the scrim is the lightest one that gives that
 * colour a contrast of at least 4.5 against the text. Images that already give that contrast, images
 * without such a swatch and dark text (which a black scrim cannot help) are returned unchanged.
 */
class BlackScrimTransformation(
    private val target: PaletteTarget,
    @ColorInt private val textColor: Int,
) : Transformation {

    override val cacheKey: String = "${BlackScrimTransformation::class.java.name}-${target.name}-$textColor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        if (ColorUtils.calculateLuminance(textColor) < 0.5) return input
        val text = ColorUtils.setAlphaComponent(textColor, 0xFF)
        val background = Palette.from(input).generate().getSwatchForTarget(target.target)?.rgb ?: return input
        var alpha = 0
        while (alpha < 0xFF &&
            ColorUtils.calculateContrast(text, ColorUtils.compositeColors(Color.argb(alpha, 0, 0, 0), background)) < 4.5
        ) {
            alpha = minOf(0xFF, alpha + 0x10)
        }
        if (alpha == 0) return input
        val output = input.copy(input.config ?: Bitmap.Config.ARGB_8888, true)
        Canvas(output).drawColor(Color.argb(alpha, 0, 0, 0))
        return output
    }
}
