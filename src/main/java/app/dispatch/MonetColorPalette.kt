/*
 * Reads the device's system color resources once, at construction, into five maps of 13 shades
 * each (0, 10, 50, 100 to 900 in steps of 100, and 1000). The palette getters then hand back those
 * same maps without reading the resources again.
 */
package app.dispatch

import android.content.Context
import app.palette.CompatColorPalette

/**
 * A [CompatColorPalette] implementation backed directly by the Android system's Monet
 * color resources (`@android:color/system_*`).
 */
class MonetColorPalette(context: Context) : CompatColorPalette() {

    /**
     * Declared before the shade maps because their initializers call buildShades, which reads this
     * field.
     */
    private val resources = context.resources

    private val neutral1Shades = buildShades("neutral1")
    private val neutral2Shades = buildShades("neutral2")
    private val accent1Shades = buildShades("accent1")
    private val accent2Shades = buildShades("accent2")
    private val accent3Shades = buildShades("accent3")

    override fun getNeutral1Shades(): Map<Int, AndroidColor> = neutral1Shades
    override fun getNeutral2Shades(): Map<Int, AndroidColor> = neutral2Shades
    override fun getAccent1Shades(): Map<Int, AndroidColor> = accent1Shades
    override fun getAccent2Shades(): Map<Int, AndroidColor> = accent2Shades
    override fun getAccent3Shades(): Map<Int, AndroidColor> = accent3Shades

    fun buildShades(name: String): Map<Int, AndroidColor> {
        val shades = listOf(0, 10, 50, 100, 200, 300, 400, 500, 600, 700, 800, 900, 1000)
        return shades.associateWith { shade ->
            val colorId = "system_${name}_${shade}"
            // The name is looked up at run time, so accent1 and 500 give system_accent1_500. An
            // unknown name gives id 0, which getColor rejects with an exception; the theme passed
            // is null.
            val colorInt = resources.getColor(
                resources.getIdentifier(colorId, "color", "android"),
                null
            )
            AndroidColor(colorInt)
        }
    }
}
