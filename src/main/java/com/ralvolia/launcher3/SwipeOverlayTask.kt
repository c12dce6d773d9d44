/*
 * A runnable queued by AbstractEetLauncher.onInitialBindComplete. Mode 0 builds a full-window
 * SpotlightView from launcher_swipe_overlay, with long-press, swipe-up and swipe-right targets,
 * and adds it to the launcher's root view. Any other mode asks roleRequestHelper for the default
 * launcher role. Mode 0 writes swipe_overlay_shown before building the view, so later binds stop
 * queuing it even if the rest of run fails.
 */
package com.ralvolia.launcher3

import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView

import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.android.launcher3.R
import com.android.launcher3.Utilities

import app.extensions.removeFromParent

import timber.log.Timber

class SwipeOverlayTask(
    private val launcher: AbstractEetLauncher,
    private val mode: Int,
) : Runnable {

    override fun run() {

        when (mode) {
            // Show the swipe gesture overlay
            0 -> {
                val prefs = Utilities.getPrefs(launcher)
                prefs.edit { putBoolean("swipe_overlay_shown", true) }

                //make sure no duplicate instances are attached
                val parent = launcher.rootView
                // Removes any view that already carries the overlay tag, so repeated runs don't
                // stack overlays; the new view gets the same tag below.
                parent.findViewWithTag<View>("EetLauncherSwipeOverlayView")?.removeFromParent()

                //create overlay
                val context = parent.context
                val spotlightView = SpotlightView(context).apply {
                    isClickable = true
                    fitsSystemWindows = true
                    // Pads the overlay by the system bar insets, so its content stays clear of the
                    // bars while the view itself fills the window.
                    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                        view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                        insets
                    }
                    View.inflate(context, R.layout.launcher_swipe_overlay, this)
                    longPressTarget = findViewById<View>(R.id.overlay_target_longpress)!!.apply {
                        pivotX = 0.5f
                        pivotY = 0.5f
                    }
                    swipeUpTarget = findViewById<View>(R.id.overlay_target_swipeup)!!.apply {
                        pivotX = 0.5f
                        pivotY = 0.5f
                    }
                    swipeRightTarget = findViewById<ImageView>(R.id.overlay_target_swiperight)!!.apply {
                        // Under a right-to-left layout, uses the left-swipe icon so the arrow
                        // matches the mirrored direction.
                        setImageResource(if (isRtl()) R.drawable.ic_overlay_swipe_left else R.drawable.ic_overlay_swipe_right)
                        pivotX = 0.5f
                        pivotY = 0.5f
                    }
                    // Writes the flag again when the overlay is dismissed; it is already true from
                    // the start of run.
                    onDismissed = {
                        prefs.edit { putBoolean("swipe_overlay_shown", true) }
                    }
                    tag = "EetLauncherSwipeOverlayView"
                }

                //show now
                Timber.d("attachTo: ")
                // addView throws for a child that already has a parent, so the view is detached
                // first.
                spotlightView.removeFromParent()

                // Size the overlay to the full window
                val metrics = DisplayMetrics()
                // API 30 and newer read the maximumWindowMetrics bounds; older versions read the
                // display's real metrics. Both include the system bar areas, so a 1080×2400 screen
                // gives a 1080×2400 overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val windowManager = checkNotNull(spotlightView.context.getSystemService(WindowManager::class.java))
                    val bounds = windowManager.maximumWindowMetrics.bounds
                    metrics.widthPixels = bounds.width()
                    metrics.heightPixels = bounds.height()
                } else {
                    val windowManager = checkNotNull(spotlightView.context.getSystemService(WindowManager::class.java))
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getRealMetrics(metrics)
                }
                // Measuring and laying out before addView gives the view its final size at once;
                // the layout params carry the same exact size for later passes.
                spotlightView.measure(
                    View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY)
                )
                spotlightView.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
                parent.addView(spotlightView, ViewGroup.MarginLayoutParams(metrics.widthPixels, metrics.heightPixels))
            }
            // Request the default launcher role
            else -> {
                // Any mode other than 0 lands here, as the deferred role request queued by
                // onInitialBindComplete does.
                launcher.roleRequestHelper.requestRole()
            }
        }
    }

}
