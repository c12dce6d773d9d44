/*
 * Stores the last touch position, a pressed flag, the platform's scaled touch slop and a callback
 * for detected directions.
 */
package gesture

import android.content.Context
import android.view.ViewConfiguration

internal class SwipeDirectionDetector(context: Context, private val onDirectionDetected: (Direction) -> Unit) {

    private var x = 0f
    private var y = 0f
    private var pressed = false
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

}
