/*
 * A pre-draw listener whose type decides what owner and holder are cast to and what runs before
 * the next frame. Type 0 plays a staggered pop-in of a CarouselRow's visible children. Types 1 and
 * 2 hold back drawing while a splash screen's keep-on-screen condition holds. Any other type
 * starts an overlay activity's slide-in animations, or sends the activity on when its binding is
 * null. The value returned goes back to the framework, where false cancels the current draw.
 */
package search.items

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import ui.resources.AnimRes
import com.ralvolia.core.ads.activity.NativeAdOverlayActivity
import com.ralvolia.core.ads.activity.OverlayAnimationListener
import feature.binding.BindingViewHolder
import timber.log.Timber
import databinding.ActivityNativeAdOverlayBinding as OverlayBinding

internal class PreDrawAction(private val type: Int, val owner: Any, private val holder: Any) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        var flag = false

        when (type) {
            0 -> {
                val row = owner as CarouselRow
                val bindingHolder = holder as BindingViewHolder
                // Removed before animating, so the pop-in runs once, on the first frame after
                // setup.
                row.getRecyclerView(bindingHolder).viewTreeObserver.removeOnPreDrawListener(this)
                val recyclerView = row.getRecyclerView(bindingHolder)
                // Only children already laid out are animated; children scrolled in later appear
                // without the pop-in.
                for (index in 0 until recyclerView.childCount) {
                    val childView = recyclerView.getChildAt(index)
                    when (row.viewType) {
                        2 -> {
                            childView.scaleX = 0f
                            childView.scaleY = 0f
                            childView.alpha = 0f
                            val overshootInterpolator = OvershootInterpolator()
                            // Child 0 starts at once and child 3 after 300 ms, each growing from
                            // zero to full size and opacity over 400 ms with overshoot.
                            childView.animate()
                                .scaleX(1f)
                                .scaleY(1f)
                                .alpha(1f)
                                .setDuration(400L)
                                .setInterpolator(overshootInterpolator)
                                .setStartDelay((index * 100).toLong()).start()
                        }
                        else -> {
                            // No action needed for other view types
                        }
                    }
                }
                // Returns true so the frame that starts the animations is drawn.
                flag = true
            }

            1 -> {
                val view = holder as View
                // While the condition holds, false cancels this draw and the listener stays, so
                // the check repeats on the next pass; once it turns false the listener removes
                // itself and drawing resumes.
                flag = if (keepOnScreen(owner)) {
                    false
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }

            2 -> {
                val view = holder as View
                // Same handling as type 1.
                flag = if (keepOnScreen(owner)) {
                    false
                } else {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    true
                }
            }

            else -> {
                (owner as OverlayBinding).root.viewTreeObserver.removeOnPreDrawListener(this)
                // The listener was taken off the owner's root first, so this branch runs at most
                // once.
                val activity = holder as NativeAdOverlayActivity
                Timber.d("animateIn()")
                val binding = activity.binding
                // With no binding there is nothing to animate, so the activity goes straight on to
                // its destination.
                if (binding != null) {
                    val slideInAnimation = AnimationUtils.loadAnimation(
                        activity,
                        AnimRes.app_open_ads_translate
                    )
                    slideInAnimation.interpolator = AccelerateDecelerateInterpolator()
                    val overlayAnimation =
                        AnimationUtils.loadAnimation(
                            activity,
                            AnimRes.app_open_ads_translate_continue
                        )
                    overlayAnimation.interpolator = AccelerateDecelerateInterpolator()
                    // The continue animation starts at 87.5 percent of the slide-in's duration: a
                    // 400 ms slide-in gives a 350 ms offset, so the two overlap near the end.
                    overlayAnimation.startOffset = (slideInAnimation.duration * 0.875f).toLong()
                    // The listener goes only on the continue animation, the one that starts later.
                    overlayAnimation.setAnimationListener(
                        OverlayAnimationListener(
                            binding,
                            activity
                        )
                    )
                    binding.adCard.startAnimation(slideInAnimation)
                    binding.continueButton.startAnimation(overlayAnimation)
                } else {
                    activity.startDestinationAndFinish()
                }
                flag = true
            }
        }
        return flag
    }
}

/**
 * The owner is the splash screen's implementation (private in core-splashscreen): its wait
 * condition is read through its public getter by name.
 */
private fun keepOnScreen(owner: Any): Boolean {
    // getMethod finds public methods only, so a missing getter throws NoSuchMethodException out of
    // onPreDraw.
    val getter = owner.javaClass.getMethod("getSplashScreenWaitPredicate")
    // Needed because the declaring class is not public; without it, invoke would throw
    // IllegalAccessException.
    getter.isAccessible = true
    // A value of any other type fails this cast with ClassCastException.
    val condition = getter.invoke(owner) as androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    return condition.shouldKeepOnScreen()
}
