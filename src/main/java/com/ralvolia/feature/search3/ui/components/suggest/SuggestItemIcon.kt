package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import app.suggest.Suggestion

/**
 * Leading icon built from the item itself (source form of the SuggestItemContent function class):
 * without [placeholderStyle] the item must be an AppFeatureSuggestItem, with it a
 * CustomSuggestItem; a mismatch throws ClassCastException on composition.
 */
@Composable
fun SuggestItemContent(item: Suggestion, placeholderStyle: Boolean = false) {
    if (!placeholderStyle) {
        val feature = item as AppFeatureSuggestItem
        AsyncImage(model = feature.info.iconRes, contentDescription = "${feature.info.label} Icon")
    } else {
        val custom = item as CustomSuggestItem<*>
        // The painter is created before the tint is resolved; the icon loads either way.
        val painter = rememberAsyncImagePainter(custom.icon)
        // The attribute is resolved against the composition's Context, so the colour follows its theme.
        val tint = if (custom.tintAttr != 0) {
            Color(ThemeAttrs.getColorAttr(LocalContext.current, custom.tintAttr))
        } else {
            Color.Unspecified
        }
        Icon(painter, null, tint = tint)
    }
}
