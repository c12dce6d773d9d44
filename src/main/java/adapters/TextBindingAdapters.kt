package adapters

import android.widget.TextView
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter

/** The text binding adapters that the generated bindings call: data binding's own TextView adapter. */
object TextBindingAdapters {
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    @JvmStatic
    fun bindText(view: TextView?, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)

    /** Watches [view]'s text: [after] gets each edit and [textAttrChanged] hears that the text changed. */
    @JvmStatic
    fun setTextWatcher(
        view: TextView,
        after: TextViewBindingAdapter.AfterTextChanged?,
        textAttrChanged: InverseBindingListener?,
    ) = TextViewBindingAdapter.setTextWatcher(view, null, null, after, textAttrChanged)
}
