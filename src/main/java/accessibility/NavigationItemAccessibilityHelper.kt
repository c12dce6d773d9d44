package accessibility

import android.view.View
import android.widget.Checkable
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Accessibility delegate of a navigation-drawer item's text: the item reads as checkable, with
 * the checked state of its text view, and as enabled only while the item itself is.
 */
class NavigationItemAccessibilityHelper(private val itemView: View) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.isCheckable = true
        info.isChecked = (host as? Checkable)?.isChecked ?: false
        info.isEnabled = itemView.isEnabled
    }
}
