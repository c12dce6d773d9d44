package com.ralvolia.feature.welcome2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * ViewPager with swiping turned off: both touch hooks refuse every motion event, so drags never
 * change the page.
 */
class WelcomeWizardViewPager(context: Context, attrs: AttributeSet?) :
    ViewPager(
        context,
        attrs
    ) {

    final override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    /**
     * Because this view does not consume the events, they return to the parent.
     */
    final override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

}
