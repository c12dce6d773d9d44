/*
 * Shows the current icon shape as a preview beside the list entry. It reads the stored shape from
 * SettingsPrefs on each bind and draws it with IconShapeDrawable in the theme's
 * colorControlNormal.
 */
package com.ralvolia.launcher3.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.preference.PreferenceViewHolder
import com.android.launcher3.R
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.core.ui.preference.MaterialListPreference

class IconShapeListPreference(context: Context, attrs: AttributeSet?) : MaterialListPreference(context, attrs) {

    init {
        widgetLayoutResource = R.layout.preference_widget_icon_shape
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The shape is reloaded on every bind, so the preview follows a new choice whenever the
        // row is rebound. If the layout has no R.id.icon, the safe call skips the preview.
        val iconShape = SettingsPrefs.instance.get(context)
            .loadIconShape()
        val color = ThemeAttrs.getColorControlNormal(context)
        val drawable = IconShapeDrawable(iconShape, color)
        val iconView = holder.itemView.findViewById<ImageView>(R.id.icon)
        iconView?.setImageDrawable(drawable)
    }

}
