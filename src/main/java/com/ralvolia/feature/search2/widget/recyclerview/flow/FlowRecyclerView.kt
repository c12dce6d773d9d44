/*
 * Sets up a RecyclerView with a FlowLayoutManager configured from XML attributes: the
 * frv_alignment integer picks an entry from FlowAlignmentRegistry, and frv_autoMeasure toggles
 * auto-measuring.
 */
package com.ralvolia.feature.search2.widget.recyclerview.flow

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.ralvolia.feature.search2.widget.recyclerview.flow.lm.FlowLayoutManager

import flowregistry.FlowAlignmentRegistry

import flowalignment.FlowAlignment

import viewattrs.FlowRecyclerViewAttrs

class FlowRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs)  {

    init {
        // In the layout editor preview no manager is built, and layoutManager is set to null.
        val flowLayoutManager = if (!isInEditMode) {
            FlowLayoutManager().apply {
                val ta = context.obtainStyledAttributes(attrs, FlowRecyclerViewAttrs.FlowRecyclerView)
                // A missing frv_alignment falls back to index 2 of the registry, and the cast to
                // FlowAlignment? lets a null entry pass through.
                val alignment =
                    FlowAlignmentRegistry.alignments[ta.getInt(
                        FlowRecyclerViewAttrs.FlowRecyclerView_frv_alignment, 2
                    )] as FlowAlignment?
                alignmentState.alignment = alignment
                setAutoMeasureEnabled(
                    ta.getBoolean(FlowRecyclerViewAttrs.FlowRecyclerView_frv_autoMeasure, true)
                )
                ta.recycle()
            }
        } else {
            null
        }

        layoutManager = flowLayoutManager
    }
}
