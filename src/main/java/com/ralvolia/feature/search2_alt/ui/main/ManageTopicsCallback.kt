/*
 * Drives the ManageTopicsActivity topic screen through one callback type whose kind picks the job.
 * Kind 0 handles a back press: it finishes the activity, or shows a discard dialog built by c_2.f
 * when hasPendingChanges is set. That dialog call is given a kind-2 instance of this class, which
 * receives an AlertDialog.Builder and adds a Discard button that closes the activity through
 * SearchCallback2. Kind 1 takes a ManageTopicsUiModel and rebuilds both chip groups. ChipStyler
 * click handlers on those chips then toggle topics in the view model.
 */
package com.ralvolia.feature.search2_alt.ui.main

import android.content.res.ColorStateList
import android.view.View
import com.google.android.material.chip.Chip
import androidx.appcompat.app.AlertDialog
import app.search.res.FeatureSearchColors
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.ralvolia.core.theme.ThemeAttrs
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import timber.log.Timber

/**
 * Callbacks of [ManageTopicsActivity], chosen by [kind]: back press handling (0),
 * rebuilding the topic chips from a [ManageTopicsUiModel] (1) and filling the
 * discard-changes dialog (any other value).
 */
internal class ManageTopicsCallback(
    private val activity: ManageTopicsActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // ChipStyler sets this flag on every toggle, so any chip click makes back ask
                // before leaving.
                if (activity.hasPendingChanges) {
                    val dialog = c_2.f(activity, "Discard changes?", ManageTopicsCallback(activity, 2))
                    dialog.show()
                } else {
                    activity.finish()
                }
            }
            1 -> {
                val uiModel = arg as ManageTopicsUiModel
                Timber.d("onCreate: uiModel=$uiModel")
                // Nothing is drawn while the binding is null.
                val localBinding = activity.binding ?: return

                localBinding.yourTopicsChipGroup.apply {
                    // Cleared first so that each new ui model replaces the chips instead of
                    // appending to them.
                    removeAllViews()
                    // Persistent topics come first and are styled by GamesActionDispatcher(17)
                    // rather than ChipStyler, so this class gives them no toggle listener.
                    uiModel.persistentTopics.forEach { topic ->
                        addView(
                            activity.createChip(
                                label = d_2.Q(activity, topic),
                                chipBackgroundColor =
                                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_bg),
                                chipTextColor =
                                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_text),
                                isCheckable = true,
                                onCreateChip = GamesActionDispatcher(17) as (Chip) -> Unit,
                            )
                        )
                    }
                    // Selected topics follow, each with a check icon whose click removes the topic
                    // (ChipStyler kind 0).
                    uiModel.selectedTopics.forEach { topic ->
                        addView(
                            activity.createChip(
                                label = d_2.Q(activity, topic),
                                chipBackgroundColor =
                                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_bg),
                                chipTextColor =
                                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_text),
                                isCheckable = true,
                                onCreateChip = ChipStyler(activity, topic, 0),
                            )
                        )
                    }
                }
                localBinding.otherTopicsChipGroup.apply {
                    removeAllViews()
                    // Unselected topics are not checkable and use the surface-variant background,
                    // and ChipStyler kind 1 gives them an add action.
                    uiModel.unselectedTopics.forEach { topic ->
                        addView(
                            activity.createChip(
                                label = d_2.Q(activity, topic),
                                chipBackgroundColor =
                                    ColorStateList.valueOf(ThemeAttrs.getColorSurfaceVariant(activity)),
                                chipTextColor =
                                    activity.getColorStateList(FeatureSearchColors.feature_search2_text_chip_text),
                                isCheckable = false,
                                onCreateChip = ChipStyler(activity, topic, 1),
                            )
                        )
                    }
                }
                // The title hides once unselectedTopics is empty, since the group then has no
                // children.
                localBinding.otherTopicsTitle.visibility =
                    if (localBinding.otherTopicsChipGroup.childCount > 0) View.VISIBLE else View.GONE
            }
            else -> {
                val builder = arg as AlertDialog.Builder
                c_2.Q(builder, NavigationCallbacks(12))
                // Discarding finishes the activity without saving, and hasPendingChanges is left
                // as it is.
                builder.setPositiveButton("Discard") { _, _ -> SearchCallback2(activity, 0).invoke() }
            }
        }
    }
}
