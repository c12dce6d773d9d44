/*
 * Shows a hint popup for a shortcut when invoked with the item and its view. Each call builds a
 * new dark TextView with the icon at its start, wraps it in a focusable PopupWindow, and places it
 * centred above the anchor. Tapping the text dismisses the popup, and any dismissal runs
 * onDismissed.
 */
package balloon

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.android.launcher3.model.data.ItemInfo
import timber.log.Timber

/**
 * A one-off hint bubble over a workspace shortcut: the icon and text resources are shown in a
 * popup above the shortcut's view until the user taps it; [onDismissed] runs when it closes.
 */
class ShortcutBalloon(
    private val context: Context,
    private val iconRes: Int,
    private val textRes: Int,
    private val onDismissed: () -> Any?,
) : (ItemInfo, View) -> Unit {

    override fun invoke(info: ItemInfo, anchor: View) {
        Timber.d("show: item = ${info.targetComponent}")
        // This is 12dp in pixels, used both as the padding and as the gap between the icon and the
        // text.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        val text = TextView(context).apply {
            setText(textRes)
            compoundDrawablePadding = padding
            setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(context, iconRes), null, null, null)
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(0xEE202124.toInt())
            setTextColor(0xFFFFFFFF.toInt())
        }
        val popup = PopupWindow(text, View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED, true)
        popup.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        popup.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        popup.isOutsideTouchable = true
        popup.setOnDismissListener { onDismissed() }
        text.setOnClickListener { popup.dismiss() }
        // The text is measured before it is shown so that its size is known for placement.
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // x centres the bubble on the anchor and y puts the bubble's bottom at the anchor's top.
        // For example, an anchor at x 100 with width 80 and a bubble 40 wide gives x 120.
        popup.showAtLocation(
            anchor,
            Gravity.NO_GRAVITY,
            location[0] + (anchor.width - text.measuredWidth) / 2,
            location[1] - text.measuredHeight,
        )
    }
}
