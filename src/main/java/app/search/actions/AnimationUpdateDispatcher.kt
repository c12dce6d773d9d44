package app.search.actions

import adapters.BrowseSourceRoute
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.work.impl.model.g_2
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.t_2
import com.android.launcher3.anim.AnimatedPropertySetter
import com.android.launcher3.notification.NotificationMainView
import com.android.launcher3.popup.ArrowPopup
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.motion.MaterialMainContainerBackHelper

/**
 * kind selects the cast applied to target, so target must have the type its branch expects. Any
 * kind above 5 goes to MaterialMainContainerBackHelper.
 */
class AnimationUpdateDispatcher(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    /**
     * This constructor always dispatches as kind 1.
     */
    constructor(
        target: g_2,
        view: View
    ) : this(target, 1)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val activity = target as SearchActivity
                // The animator must produce Int colours. The latest colour is kept in
                // cachedSurfaceColor as well as set on the window.
                val color = animation.animatedValue as Int
                activity.window.setBackgroundDrawable(ColorDrawable(color))
                activity.cachedSurfaceColor = color
            }
            1 -> {
                (((target as g_2).a as BrowseSourceRoute).view.parent as View).invalidate()
            }
            2 -> {
                val appCompatActivity = target as t_2
                // When the async setting is null, a fallback value is compared instead. If the
                // result is ENABLED, only invalidateSelf is called.
                if (appCompatActivity.M
                        ?: com.airbnb.lottie.c_2.a
                            == AsyncUpdates.ENABLED
                ) {
                    appCompatActivity.invalidateSelf()
                } else {
                    val drawable = appCompatActivity.p
                    if (drawable != null) {
                        drawable.updateProgress(appCompatActivity.b.b())
                    }
                }
            }
            3 -> {
                AnimatedPropertySetter.a(target as Runnable, animation)
            }
            4 -> NotificationMainView.a(target as NotificationMainView, animation)
            5 -> ArrowPopup.c(target as ArrowPopup, animation)
            else -> MaterialMainContainerBackHelper.a(
                target as ClippableRoundedCornerLayout,
                animation
            )
        }
    }
}
