package actionmode

import androidx.appcompat.view.ActionMode

/**
 * A view that takes over the support action mode of its activity (for example for text
 * selection inside it).
 */
interface ActionModeHandler {
    /** Returns the mode it started itself, or null to let the activity start its own. */
    fun onWindowStartingSupportActionMode(callback: ActionMode.Callback): ActionMode?

    fun onSupportActionModeStarted(mode: ActionMode)

    fun onSupportActionModeFinished(mode: ActionMode)
}
