/*
 * Draws attention to one RecyclerView item by flashing its background. Attached as a one-shot
 * layout listener, it waits for the next layout pass, finds the item view at the given position
 * and pulses its background between its current tint and a faint primary-color accent.
 */
package com.ralvolia.launcher3.settings

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.theme.ThemeAttrs

class BackgroundTintAnimator(
    private val recyclerView: RecyclerView,
    private val position: Int,
    private val fragment: SettingsFragment
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed first so the flash is attempted only on the first layout after attachment, even when
    // the item view is not found and the method returns early.
    v.removeOnLayoutChangeListener(this)
    val layoutManager = recyclerView.layoutManager ?: return
    val viewAtPosition = layoutManager.findViewByPosition(position) ?: return
    val accentColor: Int = with(fragment) {
      // An alpha of 36 out of 255 keeps the accent at about 14% opacity.
      ColorUtils.setAlphaComponent(
        ThemeAttrs.getColorPrimary(requireActivity()), 36
      )
    }
    val existingBackgroundColor = viewAtPosition.backgroundTintList
    val colorFrom = existingBackgroundColor?.defaultColor ?: Color.TRANSPARENT
    val animator = ObjectAnimator.ofObject(
      viewAtPosition,
      "backgroundColor",
      ArgbEvaluator(),
      colorFrom,
      accentColor
    )
    animator.interpolator = AccelerateDecelerateInterpolator()
    animator.duration = 300L
    // Six repeats in REVERSE mode give seven 300 ms passes, about 2.1 s in all, and the odd count
    // ends on a forward pass, leaving the background at the accent color.
    animator.repeatCount = 6
    animator.repeatMode = ValueAnimator.REVERSE
    animator.start()
  }
}
