package app.palette

import app.dispatch.AndroidColor

/**
 * A palette laid out like the system Monet palette: two neutral and three accent shade maps, keyed
 * by shade (0, 10, 50, 100 ... 1000).
 */
abstract class CompatColorPalette : ColorSource {
    abstract fun getNeutral1Shades(): Map<Int, AndroidColor>
    abstract fun getNeutral2Shades(): Map<Int, AndroidColor>
    abstract fun getAccent1Shades(): Map<Int, AndroidColor>
    abstract fun getAccent2Shades(): Map<Int, AndroidColor>
    abstract fun getAccent3Shades(): Map<Int, AndroidColor>
}
