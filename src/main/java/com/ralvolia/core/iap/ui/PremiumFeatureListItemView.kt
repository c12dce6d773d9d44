/*
 * Inflates one feature row into this frame and shows text that comes either from the android:text
 * layout attribute or from a later setText call.
 */
package com.ralvolia.core.iap.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvolia.core.iap.R

/** One line of the premium sheet's feature list (premium_feature_list_item_view). */
class PremiumFeatureListItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val textView: TextView =
        LayoutInflater.from(context).inflate(R.layout.premium_feature_list_item_view, this, true).findViewById<TextView>(R.id.text)!!

    init {
        // The typed array is recycled as soon as the text is read. A missing attribute gives null,
        // which leaves the row empty.
        context.obtainStyledAttributes(attrs, R.styleable.PremiumFeatureListItemView).apply {
            setText(getString(R.styleable.PremiumFeatureListItemView_android_text))
        }.recycle()
    }

    fun setText(text: String?) {
        textView.text = text
    }
}
