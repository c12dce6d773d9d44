package com.ralvolia.feature.wallpapers.ui

import android.graphics.Color
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

/**
 * Given whether the image under the toolbar is light, makes the app bar see-through and tints the
 * toolbar's icons and title dark on light images and white on dark ones.
 */
class ToolbarContrastCallback(val appBarLayout: AppBarLayout, val toolbar: MaterialToolbar) : (Boolean) -> Unit {
    override fun invoke(isLight: Boolean) {
        val color = if (isLight) Color.BLACK else Color.WHITE
        appBarLayout.setBackgroundColor(Color.TRANSPARENT)
        toolbar.setTitleTextColor(color)
        toolbar.setNavigationIconTint(color)
        toolbar.overflowIcon?.setTint(color)
    }
}
