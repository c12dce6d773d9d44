/*
 * Helpers for views and contexts: padding that follows window insets on chosen sides, theme color
 * lookup, and reading the AboutLibraries styled attributes.
 */
package app.di

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.GravityInt
import app.aboutlibraries.R

fun ViewGroup.applyGravityPadding(@GravityInt vararg gravities: Int) {
    // The padding at call time becomes the fixed base that each inset pass adds to.
    val paddings = Version(paddingLeft, paddingTop, paddingRight, paddingBottom)
    setOnApplyWindowInsetsListener(InsetsPaddingListener(gravities, paddings))
    // A detached view cannot receive insets yet. The kind-0 listener requests them once the view
    // attaches and then removes itself.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(AttachStateListener(0))
    }
}

@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    // With resolveRefs set, a nonzero resourceId means the attribute points at a color resource.
    // Otherwise data holds the raw color. An unresolved attribute returns 0.
    if (theme.resolveAttribute(attr, typedValue, true)) {
        val refId = typedValue.resourceId
        return if (refId != 0) {
            getColor(refId)
        } else {
            typedValue.data
        }
    }
    return 0
}

@ColorInt
fun Context.resolveColorAttributeOr(
    @AttrRes attr: Int,
    @ColorInt fallback: Int,
): Int {
    val typedValue = TypedValue()
    // Same lookup as above, but a missing attribute returns the caller's fallback, and the
    // resource color is read against the current theme.
    if (theme.resolveAttribute(attr, typedValue, true)) {
        return if (typedValue.resourceId != 0) {
            resources.getColor(typedValue.resourceId, theme)
        } else {
            typedValue.data
        }
    }
    return fallback
}

inline fun Context.readStyledAttributes(
    resolver: TypedArray.() -> Unit,
) {
    // Uses the AboutLibraries default style attribute and style. The array is recycled right after
    // the resolver returns, so the resolver must not keep it.
    val arr = obtainStyledAttributes(null, R.styleable.AboutLibraries, R.attr.aboutLibrariesStyle, R.style.AboutLibrariesStyle)
    resolver(arr)
    arr.recycle()
}
