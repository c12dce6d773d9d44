// Stand-in for StfalconImageViewer (JitPack only, not served by Maven Central): the image viewer's
// pager, here a plain ViewPager.
package com.stfalcon.imageviewer.common.pager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

open class MultiTouchViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
