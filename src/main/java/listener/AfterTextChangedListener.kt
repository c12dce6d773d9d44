package listener

import android.text.Editable

/** Told when the text of a field has changed (the last step of a text watcher). */
interface AfterTextChangedListener {
    fun afterTextChanged(s: Editable?)
}
