/*
 * A LayoutInflater factory that applies a view's theme attribute by wrapping the inflation
 * context, then creates the view. Unqualified tag names are first looked up in three framework
 * packages. A class found there that carries the RemoteViews.RemoteView annotation is built by
 * reflection. Everything else goes to the launcher's own onCreateView and then to its delegate.
 */
package com.ralvolia.launcher3

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.appcompat.R
import androidx.appcompat.view.ContextThemeWrapper
import java.lang.reflect.Constructor

class ThemedViewFactory(
    private val launcher: AbstractEetLauncher,
) : LayoutInflater.Factory2 {

  /**
   * An entry is stored only after a successful newInstance, so a class whose constructor throws is
   * looked up again next time.
   */
  private val constructorCache: MutableMap<Class<*>, Constructor<*>?> = mutableMapOf()

  override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
    return onCreateView(null, name, context, attrs)
  }

  override fun onCreateView(
    parent: View?,
    name: String,
    context: Context,
    attrs: AttributeSet,
  ): View? {
    var context = context
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.View, 0, 0)
    // android:theme wins, and the AppCompat theme attribute is read only when it is absent. A 0
    // from both means no wrapper is applied.
    var themeResId = typedArray.getResourceId(R.styleable.View_android_theme, 0)

    if (themeResId == 0) {
      themeResId = typedArray.getResourceId(R.styleable.View_theme, 0)
    }
    typedArray.recycle()

    if (themeResId != 0) {
      context = ContextThemeWrapper(context, themeResId)
    }
    // Framework views marked @RemoteView are created by reflection, with their constructors cached.
    if (name.indexOf('.') == -1) {
      // Packages are tried in order. Any failure (class not found, not a View, or no two-argument
      // constructor) moves on to the next, as does a class that lacks the annotation. For example,
      // "ImageView" tries android.widget.ImageView first.
      for (prefix in VIEW_PACKAGES) {
        try {
          val viewClass = Class.forName("$prefix.$name", false, context.classLoader)
              .asSubclass(View::class.java)

          if (viewClass.isAnnotationPresent(RemoteViews.RemoteView::class.java)) {
            var constructor = constructorCache[viewClass] ?: viewClass.getConstructor(Context::class.java, AttributeSet::class.java)
              constructor.isAccessible = true

            val view = constructor.newInstance(context, attrs) as View

            constructorCache[viewClass] = constructor

            return view
          }
        } catch (_: Exception) {
          //Ignore this class and try another.
        }
      }
    }

    // The fallback receives the possibly theme-wrapped context, so the theme applies to these
    // views as well.
    return launcher.onCreateView(parent, name, context, attrs)
        ?: launcher.delegate.createView(parent, name, context, attrs)
  }

  companion object {

    private val VIEW_PACKAGES: List<String> = listOf(
        "android.widget",
        "android.view",
        "android.webkit"
    )
  }
}
