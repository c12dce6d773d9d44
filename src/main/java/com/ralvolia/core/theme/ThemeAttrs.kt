/*
 * Reads theme attributes through TypedValue with references followed. A missing attribute gives a
 * neutral value instead of an exception: transparent for colours, null for drawables and 0f for
 * dimensions. The named colour getters below all go through getColorAttr.
 */
package com.ralvolia.core.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat

/**
 * Resolves colours, drawables and dimensions from the current theme of a [Context].
 */
object ThemeAttrs {

    /**
     * When the attribute names a colour resource, possibly a colour state list, its default colour
     * is taken. When the theme holds a literal colour, resourceId is 0 and value.data is the ARGB
     * int itself.
     */
    @JvmStatic
    fun getColorAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return Color.TRANSPARENT
        // A state list with no lookup result falls back to value.data, so the call still returns
        // some colour.
        return if (value.resourceId != 0) {
            ContextCompat.getColorStateList(context, value.resourceId)?.defaultColor ?: value.data
        } else {
            value.data
        }
    }

    @JvmStatic
    fun getDrawableAttr(context: Context, @AttrRes attr: Int): Drawable? {
        val value = TypedValue()
        // An attribute holding a literal value has no resource id, so it also yields null.
        if (!context.theme.resolveAttribute(attr, value, true) || value.resourceId == 0) return null
        return ContextCompat.getDrawable(context, value.resourceId)
    }

    @JvmStatic
    fun getDimensionAttr(context: Context, @AttrRes attr: Int): Float {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(attr, value, true)) return 0f
        // The result is in pixels, converted with the display metrics of the context's resources.
        return value.getDimension(context.resources.displayMetrics)
    }

    /**
     * Like every getter below, this gives Color.TRANSPARENT when the theme lacks the attribute,
     * such as a non-Material theme asked for a Material colour.
     */
    @JvmStatic
    fun getColorPrimary(context: Context): Int =
        getColorAttr(context, androidx.appcompat.R.attr.colorPrimary)

    @JvmStatic
    fun getColorOnPrimary(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorOnPrimary)

    @JvmStatic
    fun getColorSecondary(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorSecondary)

    @JvmStatic
    fun getColorSurface(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorSurface)

    @JvmStatic
    fun getColorOnSurface(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorOnSurface)

    @JvmStatic
    fun getColorSurfaceVariant(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorSurfaceVariant)

    @JvmStatic
    fun getColorOnSurfaceVariant(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorOnSurfaceVariant)

    @JvmStatic
    fun getColorBackground(context: Context): Int =
        getColorAttr(context, android.R.attr.colorBackground)

    @JvmStatic
    fun getColorOnBackground(context: Context): Int =
        getColorAttr(context, com.google.android.material.R.attr.colorOnBackground)

    @JvmStatic
    fun getColorControlNormal(context: Context): Int =
        getColorAttr(context, androidx.appcompat.R.attr.colorControlNormal)

    @JvmStatic
    fun getTextColorPrimary(context: Context): Int =
        getColorAttr(context, android.R.attr.textColorPrimary)
}
