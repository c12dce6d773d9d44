/*
 * Base launcher custom-content page that finds its Launcher from the context, always allows
 * scrolling and logs a fixed screen name each time it is shown; subclasses supply scroll-progress,
 * hide and refresh behaviour.
 */
package app.launcher.content

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.FrameLayout
import customcontent.CustomContentLifecycleOwner
import com.android.launcher3.Insettable
import com.android.launcher3.Launcher
import com.ralvolia.core.analytics.AnalyticsManager

abstract class CustomContentView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs), Launcher.CustomContentCallbacks,
    Insettable {

    val screenName = "custom_content"

    private var attached = false

    var launcher: Launcher = Launcher.getLauncher(context)
        internal set

    final override fun isScrollingAllowed(): Boolean = true

    abstract override fun onScrollProgressChanged(progress: Float)

    override fun onShow(animated: Boolean) {
        AnalyticsManager.logScreenSimple(screenName)
    }

    abstract override fun onHide()

    /**
     * Insets are accepted but ignored, so content is not padded.
     */
    override fun setInsets(insets: Rect) {
    }

    abstract fun refreshContent()

    /**
     * Null when the launcher does not implement CustomContentLifecycleOwner.
     */
    fun getCustomContentLifecycleOwner(): CustomContentLifecycleOwner? =
        launcher as? CustomContentLifecycleOwner

}
