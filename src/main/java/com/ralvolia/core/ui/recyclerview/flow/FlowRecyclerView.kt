/*
 * A RecyclerView that installs a flow layout manager configured from XML, with alignment
 * defaulting to centre and auto-measure to enabled; in the layout editor no layout manager is set.
 */
package com.ralvolia.core.ui.recyclerview.flow

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment
import com.ralvolia.core.ui.recyclerview.flow.lm.FlowLayoutManager
import app.res.Styleables

@Suppress("unused")
class FlowRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {

    init {
        layoutManager = if (isInEditMode) null else FlowLayoutManager().apply {
            context.obtainStyledAttributes(attrs, Styleables.FlowRecyclerView).apply {
                // The attribute is used as an index into Alignment.entries, so XML values must
                // follow the enum's declaration order; an out-of-range value throws.
                layoutOptions.alignment = Alignment.entries[
                    getInt(Styleables.FlowRecyclerView_frv_alignment, Alignment.CENTER.ordinal)
                ]
                isAutoMeasureEnabled = getBoolean(Styleables.FlowRecyclerView_frv_autoMeasure, true)
                // Recycling returns the TypedArray for reuse, so it must come after every read.
                recycle()
            }
        }
    }
}
