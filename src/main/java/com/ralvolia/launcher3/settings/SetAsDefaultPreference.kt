/*
 * Draws a preference row in the theme's primary colour. Every TextView and every ImageView with a
 * drawable anywhere in the row is recoloured to onPrimary. @Keep stops code shrinking from
 * removing or renaming the class, which can be inflated by name through its Context and
 * AttributeSet constructor.
 */
package com.ralvolia.launcher3.settings

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.children
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.ralvolia.core.theme.ThemeAttrs

@Keep
class SetAsDefaultPreference(context: Context, attrs: AttributeSet?): Preference(context, attrs) {

    /**
     * Walks the view tree depth first through nested ViewGroups. TextViews get the text colour,
     * ImageViews without a drawable are skipped, and all other views are left unchanged.
     */
    private fun setColors(viewGroup: ViewGroup) {
        for (child in viewGroup.children) {
            when (child) {
                is TextView -> {
                    child.setTextColor(ThemeAttrs.getColorOnPrimary(context))
                }
                is ImageView -> {
                    val d = child.drawable
                    if (d != null) {
                        d.setTint(ThemeAttrs.getColorOnPrimary(context))
                        child.setImageDrawable(d)
                    }
                }
                is ViewGroup -> {
                    setColors(child)
                }
            }
        }
    }

    /**
     * The background is set on every bind. If itemView is not a ViewGroup, only the background
     * changes.
     */
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        holder.itemView.setBackgroundColor(ThemeAttrs.getColorPrimary(context))

        val viewGroup = holder.itemView as? ViewGroup

        viewGroup?.let {
            setColors(it)
        }

    }

}
