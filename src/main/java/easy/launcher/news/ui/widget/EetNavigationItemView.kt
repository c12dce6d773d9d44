/*
 * A navigation drawer row whose inflated CheckedTextView carries the title, icon, background and
 * ripple. The constructor inflates the layout, gives the text view a shaped background and a
 * ripple foreground, and registers an accessibility helper. It then applies the optional
 * android:icon and android:title attributes. Checking the row pushes the state into the text view
 * and bolds its text.
 */
package easy.launcher.news.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.accessibility.AccessibilityEvent
import android.widget.CheckedTextView
import android.widget.FrameLayout
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.ralvolia.core.theme.ThemeAttrs
import com.google.android.material.ripple.RippleUtils
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import resources.R
import accessibility.NavigationItemAccessibilityHelper
import units.dp

@SuppressLint("PrivateResource", "RestrictedApi", "CustomViewStyleable")
public class EetNavigationItemView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val textView: CheckedTextView
    private var checkable = true

    private val iconSize = context.resources
        .getDimensionPixelSize(R.dimen.eet_news_nav_item_icon_size)
    private val accessibilityHelper = NavigationItemAccessibilityHelper(this)

    init {
        inflate(context, R.layout.activity_eet_news_nav_item, this)
        textView = findViewById<CheckedTextView>(R.id.nav_item_text)!!
        // The text view takes its pressed and similar states from this row, so its background and
        // ripple respond to touches anywhere on it.
        textView.isDuplicateParentStateEnabled = true

        val backgroundList = resources.getColorStateList(
                R.color.eet_news_nav_item_background_color,
                context.theme
        )
        textView.background = createBackground(backgroundList)

        // The ripple has no content layer. Its mask is a second shape from createBackground, built
        // with a null colour list, so the ripple has the background's shape and insets.
        textView.foreground = RippleDrawable(
                RippleUtils.sanitizeRippleDrawableColor(
                        context.resources
                            .getColorStateList(
                                R.color.m3_navigation_item_ripple_color,
                                context.theme
                            )
                ),
                null,
                createBackground(null)
        )

        // checkable already starts true, so this call only refreshes drawable state and sends no
        // accessibility event.
        setCheckable(true)
        isEnabled = true

        ViewCompat.setAccessibilityDelegate(textView,
                accessibilityHelper)

        // Icon and title are optional: an absent one gives null and its setter is skipped. The
        // array is recycled once both are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EetNavigationItemView)
        typedArray.getDrawable(R.styleable.EetNavigationItemView_android_icon)?.also { setIcon(it) }
        typedArray.getString(R.styleable.EetNavigationItemView_android_title)?.also { setTitle(it) }
        typedArray.recycle()
    }


    /**
     * Combines the Material 3 small-component shape with the navigation item overlay, then insets
     * it 8dp on the sides and 4dp at top and bottom.
     */
    private fun createBackground(backgroundList: ColorStateList?): InsetDrawable {
        val background = MaterialShapeDrawable(ShapeAppearanceModel.builder(
                context,
                R.style.ShapeAppearance_Material3_SmallComponent,
                R.style.ShapeAppearanceOverlay_Material3_NavigationView_Item,
        ).build()).apply {
            fillColor = backgroundList
        }
        return InsetDrawable(background, 8.dp, 4.dp, 8.dp, 4.dp)
    }

    fun setCheckable(checkable: Boolean) {
        refreshDrawableState()
        // refreshDrawableState runs on every call, but the accessibility event goes out only when
        // the value changes.
        if (this.checkable != checkable) {
            this.checkable = checkable
            accessibilityHelper.sendAccessibilityEvent(textView, AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
        }
    }

    fun setChecked(checked: Boolean) {
        refreshDrawableState()
        textView.isChecked = checked
        // Creating from the current typeface keeps its family and changes only the style.
        textView.typeface = Typeface.create(textView.typeface, if (checked) Typeface.BOLD else Typeface.NORMAL)
    }

    fun setIcon(drawable: Drawable?) {
        // A mutated copy from the constant state keeps the tint below from reaching other users of
        // the same resource. Drawables without a constant state are used as given.
        val wrappedDrawable = drawable
                ?.let {
                    it.constantState
                        ?.newDrawable()
                        ?.mutate()
                        ?: it
                }
                ?.let { DrawableCompat.wrap(it) }

        wrappedDrawable?.apply {
            setTintList(ColorStateList.valueOf(ThemeAttrs.getColorControlNormal(context)))
        }
        // Relative compound drawables are drawn at their own bounds, so the icon needs them set
        // before it is placed at the start.
        wrappedDrawable?.setBounds(0, 0, iconSize, iconSize)
        TextViewCompat.setCompoundDrawablesRelative(textView, wrappedDrawable, null, null, null)
    }

    fun setTitle(title: String) {
        textView.text = title
    }
}
