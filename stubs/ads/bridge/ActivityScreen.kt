package ads.bridge

import androidx.activity.ComponentActivity

/**
 * Stand-in for the ads SDK's screen contract that LayoutBasedScreen implements: only the member
 * it overrides.
 */
interface ActivityScreen {
    fun setUpActivity(activity: ComponentActivity)
}
