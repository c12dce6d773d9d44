// Stand-in for the color library's conversion function type, renamed into app.conversion:
// app.color2.ColorConverter implements it.
package app.conversion

import colors.ColorValue

fun interface Converter {
    fun convert(it: ColorValue): ColorValue
}
