/*
 * Base for adapter items that build Material chips: it fixes the chip style, a text size of 14 and
 * the chip colors, and each subclass passes in the minimum chip height.
 */
package search.items

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.StyleRes
import app.adapter.AdapterItem
import app.adapter.BindableItem
import com.google.android.material.R
import com.google.android.material.color.MaterialColors

abstract class AbstractChipItem(
    val chipMinHeight: Float,
) : AdapterItem, BindableItem {
    @StyleRes
    val chipStyle = R.style.Widget_MaterialComponents_Chip_Action

    val textSize = 14f

    /**
     * The color is resolved from the theme of each context. If colorSurface does not resolve,
     * MaterialColors returns the fallback 0.
     */
    val chipBackgroundColor: (Context) -> ColorStateList = { context ->
        ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorSurface, 0))
    }

    val chipTextColor: (Context) -> ColorStateList = { context ->
        ColorStateList.valueOf(MaterialColors.getColor(context, R.attr.colorOnSurface, 0))
    }

}
