package callbacks

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Runs [onBack] on a back press, then lets the press continue to the activity's default handling
 * (which finishes it when nothing else consumes it).
 */
class BackPressedCallback(
    private val activity: ComponentActivity,
    private val onBack: () -> Unit,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        onBack()
        isEnabled = false
        try {
            activity.onBackPressedDispatcher.onBackPressed()
        } finally {
            isEnabled = true
        }
    }
}
