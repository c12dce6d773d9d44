// Stand-ins for ads SDK types the first commit's ads bridge names but does not hold (AdTypeConverter, ImpressionTypeConverter, ShowableImpressionTypeConverter, PreloadSortTypeConverter): only the members it calls.
package ads.bridge

import dramerex.d1_2
import dramerex.g1_2
import dramerex.j92
import dramerex.w6_2

object AdTypeConverter {
    /** The ad type of that name; UNKNOWN for a name it doesn't know. */
    @JvmStatic
    fun fromName(name: String): w6_2 = w6_2.entries.firstOrNull { it.name == name } ?: w6_2.UNKNOWN
}

object ImpressionTypeConverter {
    /** The impression type of that number; FORMAT_DEFAULT for a number it doesn't know. */
    @JvmStatic
    fun fromValue(value: Int): d1_2 = d1_2.a()[value] ?: d1_2.FORMAT_DEFAULT
}

object ShowableImpressionTypeConverter {
    @JvmStatic
    fun fromValue(value: Int): g1_2 = g1_2.a()[value] ?: g1_2.FORMAT_DEFAULT
}

object PreloadSortTypeConverter {
    @JvmStatic
    fun fromValue(value: Int): j92 = j92.entries.getOrNull(value) ?: j92.FIFO
}
