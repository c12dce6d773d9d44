/*
 * Shows log files as plain text rows that are built in code rather than inflated. items is a var
 * so the owner can swap the list; nothing here calls notify, so the owner must do that.
 */
package pager

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/** The rows of a crash reporter page: one log file name each; [onClick] gets the tapped file. */
class CrashLogAdapter(var items: List<File>, private val onClick: (File) -> Unit) :
    RecyclerView.Adapter<CrashLogAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        /**
         * Converts 16dp to pixels for this display; for example, density 2.0 gives 32 px, and
         * toInt truncates any fraction.
         */
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, parent.resources.displayMetrics).toInt()
        text.setPadding(padding, padding, padding, padding)
        /**
         * Uses RecyclerView.LayoutParams so the list can lay out the row: full width, with height
         * fitted to the text.
         */
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val file = items[position]
        holder.text.text = file.name
        // The listener is set again on each bind, so a recycled row reports its current file
        // rather than an earlier one.
        holder.text.setOnClickListener { onClick(file) }
    }

    override fun getItemCount(): Int = items.size
}
