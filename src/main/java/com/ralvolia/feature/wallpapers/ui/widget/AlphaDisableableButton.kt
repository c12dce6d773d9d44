/*
 * Button that shows its disabled state by fading to 0.4 opacity, and returns to full opacity when
 * enabled.
 */
package com.ralvolia.feature.wallpapers.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class AlphaDisableableButton(
    context: Context,
    attrs: AttributeSet?
) : AppCompatButton(
    context,
    attrs
) {

    init {
        // A hardware layer lets alpha changes be composited without redrawing the button's
        // contents.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alpha = if (enabled) 1.0f else 0.4f
    }
}
