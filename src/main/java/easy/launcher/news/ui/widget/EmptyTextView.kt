/*
 * A subtitle-styled text view for empty states, coloured with the theme's on-background colour,
 * with an optional icon shown above its text.
 */
package easy.launcher.news.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import com.ralvolia.core.theme.ThemeAttrs
import resources.R
import units.dp

class EmptyTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    init {
        TextViewCompat.setTextAppearance(this, R.style.TextAppearance_MaterialComponents_Subtitle1)
        setTextColor(ThemeAttrs.getColorOnBackground(context))

        compoundDrawablePadding = 4.dp

        // The icon attribute is optional. When it is absent, getDrawable gives null and setIcon
        // leaves no icon.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyTextView)

        setIcon(typedArray.getDrawable(R.styleable.EmptyTextView_icon))

        typedArray.recycle()
    }

    fun setIcon(drawable: Drawable?) {
        // Tints the passed drawable in place and gives it 24dp square bounds, since relative
        // compound drawables are drawn at their set bounds.
        drawable?.apply {
            DrawableCompat.setTint(this, ThemeAttrs.getColorOnBackground(context))
            setBounds(0, 0, 24.dp, 24.dp)
        }

        // The icon is shown above the text
        TextViewCompat.setCompoundDrawablesRelative(this, null, drawable, null, null)
    }
}
