package app.search.actions

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity
import com.google.android.material.internal.ClippableRoundedCornerLayout

/**
 * kind selects the cast applied to target, so target must have the type its branch expects. Any
 * kind other than 0 animates the corner radius of a ClippableRoundedCornerLayout.
 */
class AnimationUpdateDispatcher(val target: Any, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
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
            // Kinds 1 to 5 were the animation libraries' own update lambdas (work, Lottie, Launcher3
            // popups), which no code here creates; the rest is Material's corner-radius animator.
            else -> (target as ClippableRoundedCornerLayout).updateCornerRadius(animation.animatedValue as Float)
        }
    }
}
