/*
 * Pads the bottom of the actions bar by the bottom inset of the insets it receives, then reports
 * them consumed.
 */
package com.ralvolia.feature.search2.ui.post

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.ui.binding.PostDetailBinding

class BottomBarInsetsListener(val binding: PostDetailBinding) : OnApplyWindowInsetsListener {
	override fun onApplyWindowInsets(view: View, insetsCompat: WindowInsetsCompat): WindowInsetsCompat {
		// 519: type mask of the system bar insets
		val insets = insetsCompat.getInsets(519)
		val actionsBar = binding.actionsBar
		// Left, top and right padding stay as they are and only the bottom is replaced, so
		// repeated inset passes never add up.
		actionsBar.setPadding(actionsBar.paddingLeft, actionsBar.paddingTop, actionsBar.paddingRight, insets.bottom)
		return WindowInsetsCompat.CONSUMED
	}
}
