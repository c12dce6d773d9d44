package uikit

import android.content.Context
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.ralvolia.core.customtabs.ext.withSearchBar

/** The Custom Tab settings the old search's screens share: page title shown, no bookmark or download buttons, the search bar for [startFrom]. */
fun applyCustomTabDefaults(builder: CustomTabsIntent.Builder, context: Context, startFrom: String) {
    builder.setShowTitle(true)
        .setBookmarksButtonEnabled(false)
        .setDownloadButtonEnabled(false)
        .withSearchBar(context, startFrom)
}

fun showToast(context: Context, text: Int) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}
