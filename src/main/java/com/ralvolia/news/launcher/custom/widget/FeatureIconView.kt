/*
 * Builds a vertical tile of an icon above a label, with its colours, image and text read from XML
 * attributes. The constructor sets layout, padding and a pressed-state background, and inflates
 * the child layout into itself. It then reads the styled attributes once and applies them to the
 * inflated icon and label.
 */
package com.ralvolia.news.launcher.custom.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.news.launcher.R
import com.google.android.material.imageview.ShapeableImageView
import units.dpToPx
import androidx.core.graphics.ColorUtils

class FeatureIconView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
        background = ThemeAttrs.getDrawableAttr(context, R.attr.selectableItemBackgroundBorderless)
        showDividers = SHOW_DIVIDER_MIDDLE
        // With SHOW_DIVIDER_MIDDLE, this spacer is drawn only between children, so it separates
        // icon and label without adding space at the ends.
        dividerDrawable = context.getDrawable(R.drawable.space_8)
        setPadding(
            8.dpToPx,
            4.dpToPx,
            8.dpToPx,
            4.dpToPx,
        )
        inflate(context, R.layout.view_feature_icon, this)

        val icon: ShapeableImageView = findViewById<ShapeableImageView>(R.id.icon)!!
        val label: TextView = findViewById<TextView>(R.id.label)!!

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeatureIconView)

        // If the tint attribute is missing, the fallback 0 gives a fully transparent tint and icon
        // background.
        val color = typedArray.getColor(R.styleable.FeatureIconView_fiv_iconTint, 0)

        icon.imageTintList = ColorStateList.valueOf(color)
        icon.setImageDrawable(typedArray.getDrawable(R.styleable.FeatureIconView_fiv_icon))
        // This uses the tint's hue at alpha 32 of 255, roughly 13% opacity, as a faint backdrop
        // behind the icon.
        icon.setBackgroundColor(ColorUtils.setAlphaComponent(color, 32))
        label.setTextColor(typedArray.getColor(R.styleable.FeatureIconView_fiv_labelColor, 0))
        label.text = typedArray.getString(R.styleable.FeatureIconView_fiv_label)

        typedArray.recycle()
    }
}
