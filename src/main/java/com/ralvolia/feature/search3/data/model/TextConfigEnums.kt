package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/** Font weights the search configuration can name (names as written in the configuration). */
@Suppress("EnumEntryName")
enum class FontWeightConfig(val fontWeight: FontWeight) {
    thin(FontWeight.Thin),
    light(FontWeight.Light),
    normal(FontWeight.Normal),
    medium(FontWeight.Medium),
    semibold(FontWeight.SemiBold),
    bold(FontWeight.Bold),
    extrabold(FontWeight.ExtraBold),
    black(FontWeight.Black),
}

/** Text alignments the search configuration can name (names as written in the configuration). */
@Suppress("EnumEntryName")
enum class TextAlignConfig(val textAlign: TextAlign) {
    start(TextAlign.Start),
    center(TextAlign.Center),
    end(TextAlign.End),
    left(TextAlign.Left),
    right(TextAlign.Right),
    justify(TextAlign.Justify),
}
