/*
 * Renders one titled text section into bitmaps for printing: a header from title, a body from
 * content and a footer showing the app's icon, label and store link. Each part inflates its layout
 * under a light Material theme and hands it, with the target width, to
 * AdDismissCallback.renderViewToBitmap. Header and body return null when their text is empty, so
 * callers must skip null parts.
 */
package app.print

import android.graphics.Bitmap
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import app.adapters.BaseActivity2
import app.extensions.getPlayStoreUrl
import app.notes.res.NotesPrintIds
import app.notes.res.NotesPrintLayouts
import com.google.android.material.R

class PrintSection(val title: String, val content: String) : AdDismissCallback() {
    fun renderContent(activity: BaseActivity2, width: Int): Bitmap? {
        // An empty content gives null rather than a blank bitmap.
        if (content.isNotEmpty()) {
            val view = View.inflate(
                ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light),
                NotesPrintLayouts.eet_notes_print_body,
                null
            )
            // This local shadows the content property, which is why the property is read as
            // this.content.
            val content = view.findViewById<TextView>(NotesPrintIds.text)!!
            content.text = this.content
            return AdDismissCallback.renderViewToBitmap(width, view)
        }
        return null
    }

    /**
     * Unlike header and body, the footer has no empty case and is built on every call.
     */
    fun renderFooter(activity: BaseActivity2, width: Int): Bitmap? {
        val view = View.inflate(
            ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light),
            NotesPrintLayouts.eet_notes_print_footer,
            null
        )

        (view.findViewById<View>(NotesPrintIds.app_icon) as ImageView).setImageDrawable(
            activity.packageManager.getApplicationIcon(activity.applicationInfo)
        )

        (view.findViewById<View>(NotesPrintIds.app_name) as TextView).text =
            activity.packageManager.getApplicationLabel(activity.applicationInfo)
        (view.findViewById<View>(NotesPrintIds.app_link) as TextView).text =
            Html.fromHtml(
                "<a href='" + activity.getPlayStoreUrl() + "'>Get on Google Play</a>",
                Html.FROM_HTML_MODE_COMPACT
            )


        return AdDismissCallback.renderViewToBitmap(width, view)
    }

    fun renderHeader(activity: BaseActivity2, width: Int): Bitmap? {
        // Same empty check as the body; title is shadowed below the same way.
        if (title.isNotEmpty()) {
            val view = View.inflate(
                ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light),
                NotesPrintLayouts.eet_notes_print_header,
                null
            )

            val title = view.findViewById<TextView>(NotesPrintIds.text)!!
            title.text = this.title
            return AdDismissCallback.renderViewToBitmap(width, view)
        }
        return null
    }
}
