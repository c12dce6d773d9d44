package callbacks

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback

/**
 * Runs [onBack] on a back press. When it answers true the screen handled the press; otherwise the
 * press continues to the activity's default handling (which finishes it when nothing else consumes
 * it).
 */
class BackPressedCallback(
    private val activity: ComponentActivity,
    private val onBack: () -> Any?,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        if (onBack() == true) return
        isEnabled = false
        try {
            activity.onBackPressedDispatcher.onBackPressed()
        } finally {
            isEnabled = true
        }
    }
}
