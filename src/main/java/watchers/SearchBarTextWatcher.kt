package watchers

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import resources.R

/**
 * Watches the text of a search bar ([bar] holds its search_clear and search_voice buttons): once
 * the text has [minLength] characters or more the clear button shows in place of the voice
 * button; shorter text shows the voice button again.
 */
class SearchBarTextWatcher(private val bar: View, private val minLength: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        val long = (s?.length ?: 0) >= minLength
        bar.findViewById<View>(R.id.search_clear)?.visibility = if (long) View.VISIBLE else View.GONE
        bar.findViewById<View>(R.id.search_voice)?.visibility = if (long) View.GONE else View.VISIBLE
    }
}
