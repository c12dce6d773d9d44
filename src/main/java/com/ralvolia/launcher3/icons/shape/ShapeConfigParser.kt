/*
 * Turns a config string of the form v1|centerX|centerY|radius|extent into a ShapeAppearance,
 * parsing each of the four fields with ShapeParamParser.
 */
package com.ralvolia.launcher3.icons.shape

import app.shapes.ShapeAppearance
import shapes.ShapeParamParser

object ShapeConfigParser {

    @JvmStatic
    fun parseConfig(s: String): ShapeAppearance {
        val parts = s.split("|")
        val ver = parts[0]
        // check throws IllegalStateException if the version tag is not v1 or the string does not
        // split into exactly five pipe-separated parts.
        check(ver == "v1") { "unknown config format" }
        val argsCount = parts.size
        check(argsCount == 5) { "invalid arguments size" }
        val centerX = ShapeParamParser.parse(parts[1])
        val centerY = ShapeParamParser.parse(parts[2])
        val radius = ShapeParamParser.parse(parts[3])
        val extent = ShapeParamParser.parse(parts[4])
        return ShapeAppearance(centerX, centerY, radius, extent)
    }
}
