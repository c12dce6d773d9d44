// Stand-in for StfalconImageViewer's shrunk pager view holder b_2 (JitPack only, not served): holds
// the view of its page.
package com.stfalcon.imageviewer.common.pager

import android.view.View

open class b_2(@JvmField val pageView: View)
