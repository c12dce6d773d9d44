/*
 * Gives the activity a fresh LinearLayout as its content view before subclasses fill it. Because
 * setUpActivity is final, populateLayout always receives a layout that is already attached.
 */
package ads.bridge

import android.widget.LinearLayout
import androidx.activity.ComponentActivity

abstract class LayoutBasedScreen : ActivityScreen {
    final override fun setUpActivity(activity: ComponentActivity) {
        val layout = LinearLayout(activity)
        activity.setContentView(layout)
        populateLayout(activity, layout)
    }

    abstract fun populateLayout(activity: ComponentActivity, layout: LinearLayout)
}
