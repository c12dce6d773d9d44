/*
 * Hides the soft keyboard once when the user starts dragging the list, then waits for scrolling to
 * go idle before it may hide it again.
 */
package app.recycler

import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Hides the keyboard when scrolling
 */
class KeyboardHideListener : RecyclerView.OnScrollListener() {

    /**
     * Cleared on the first drag and set again on idle, so each gesture triggers at most one hide
     * request.
     */
    private var canHideKeyboard = true

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                if (canHideKeyboard) {
                    // Prevents frivolous code invocations every tiny movement
                    canHideKeyboard = false
                    // Any exception, including checkNotNull failing when no InputMethodManager is
                    // available, is swallowed so scrolling carries on.
                    runCatching {
                        // Hide the keyboard
                        val imm = checkNotNull(recyclerView.context.getSystemService(InputMethodManager::class.java))
                        imm.hideSoftInputFromWindow(recyclerView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                    }
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                canHideKeyboard = true
            }
        }
    }
}
