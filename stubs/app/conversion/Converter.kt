// Stand-in for the color library's conversion function type, renamed into app.conversion:
// app.color2.ColorConverter implements it. The served colorkt-jvm 1.0.5 has it as the generic
// dev.kdrag0n.colorkt.conversion.ColorConverter<F : Color, T : Color>, whose Color the given colors.ColorValue types are not.
package app.conversion

import colors.ColorValue

fun interface Converter {
    fun convert(it: ColorValue): ColorValue
}
