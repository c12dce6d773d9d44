/*
 * Bottom navigation bar that shows labels on all items, disables the active indicator, preselects
 * an item from a layout attribute, and sends each selection to an assignable callback. Selections
 * are always reported as handled, so the tapped item is highlighted even when no callback is set.
 * hideWithScrollBehavior slides the bar down only inside a CoordinatorLayout with a
 * HideBottomViewOnScrollBehavior.
 */
package com.ralvolia.news.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import resources.R

class NewsBottomNavigationView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet?
) : BottomNavigationView(context, attrs) {

    // -------------------------------------- Constants ---------------------------------------

    companion object {
        private const val defaultValue = 0
    }

    var onNavigateToActivity: ((item: MenuItem) -> Unit)? = null

    // -------------------------------------- Constructor -------------------------------------

    init {
        labelVisibilityMode = BottomNavigationView.LABEL_VISIBILITY_LABELED
        isItemActiveIndicatorEnabled = false

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewsBottomNavigationView)
        // A result of 0 means the attribute is missing, so nothing is preselected.
        typedArray.getResourceId(R.styleable.NewsBottomNavigationView_selectedItemId, defaultValue)
                .takeIf { it != defaultValue }
                ?.let(::setSelectedItemId)
        // The TypedArray must be recycled once its values are read.
        typedArray.recycle()

        // Registered after the preselection, so selecting the item from the attribute does not
        // trigger navigation.
        setOnItemSelectedListener {
            onNavigateToActivity?.invoke(it)
            return@setOnItemSelectedListener true
        }
    }

    // -------------------------------------- Public Functions --------------------------------

    fun hideWithScrollBehavior() {
        (layoutParams as? CoordinatorLayout.LayoutParams)
                ?.run { behavior as? HideBottomViewOnScrollBehavior<View> }
                ?.slideDown(this)
    }

}
