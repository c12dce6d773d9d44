package app.binding

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text binding adapter of the generated card bindings: the data-binding library's own. */
object TextBindingAdapters {
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun bindText(view: TextView?, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
