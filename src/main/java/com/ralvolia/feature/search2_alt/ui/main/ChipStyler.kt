package com.ralvolia.feature.search2_alt.ui.main

import android.content.res.ColorStateList
import app.search.res.FeatureSearchColors
import com.ralvolia.core.theme.ThemeAttrs
import com.google.android.material.chip.Chip
import app.res.Drawables

/** Styles a topic chip as selected (kind 0) or as addable (other kinds). */
internal class ChipStyler(private val activity: ManageTopicsActivity, private val topic: String, private val kind: Int) :
    (Chip) -> Unit {
    override fun invoke(target: Chip) {
        val chip = target
        when (kind) {
            // A selected chip shows a check icon, and a click removes its topic from the selection.
            0 -> {
                chip.setCloseIconResource(Drawables.ic_baseline_check_24)
                chip.closeIconTint =
                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_text)
                chip.setOnClickListener { onToggle(false) }
            }
            else -> {
                // An addable chip shows an add icon in the primary color, and a click adds its
                // topic to the selection.
                chip.setCloseIconResource(Drawables.ic_baseline_add_24)
                chip.closeIconTint = ColorStateList.valueOf(ThemeAttrs.getColorPrimary(activity))
                chip.setOnClickListener { onToggle(true) }
            }
        }
    }

    /** Moves the topic into ([checked]) or out of the selection; the screen then has unsaved changes. */
    private fun onToggle(checked: Boolean) {
        activity.hasPendingChanges = true
        activity.viewModel.toggleTopic(topic, checked)
    }
}
