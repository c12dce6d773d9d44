/*
 * Shows the review flow as a Compose screen inside a bottom sheet. onCreateDialog builds a
 * BottomSheetDialog with a transparent window and registers the fragment as its show listener.
 * onCreateView supplies the ComposeView. When the dialog appears, onShow makes the sheet full
 * height, transparent and expanded. The two lazies resolve their dependencies on first access, and
 * onDestroy detaches the show listener.
 */
package com.ralvolia.feature.review.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

/**
 * Implementing OnShowListener lets the fragment itself be the callback registered in
 * onCreateDialog.
 */
class ReviewFlowDialogFragment : BottomSheetDialogFragment(),
    DialogInterface.OnShowListener {
    /**
     * Resolved on first access from the fragment's Koin scope (locator id 0: the screen data
     * provider, id 1: the view model). ReviewFlowContent reads both.
     */
    @JvmField
    internal val reviewLazy: Lazy<ReviewScreenDataProvider> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // SYNCHRONIZED makes concurrent first reads run the locator once. The cast throws if the
        // locator returns another type.
        ReviewDialogServiceLocator(this, 0).invoke() as ReviewScreenDataProvider
    }

    @JvmField
    internal val dialogLazy: Lazy<ReviewViewModel> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ReviewDialogServiceLocator(this, 1).invoke() as ReviewViewModel
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the fragment's theme, so any theme set on the fragment styles the sheet.
        return BottomSheetDialog(requireContext(), theme).apply {
            // The listener is set before the dialog is shown, so onShow runs on its first display.
            setOnShowListener(this@ReviewFlowDialogFragment)
            // set window background to transparent
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The themed review flow (ReviewFlowContent id 1 wraps id 0 in the app theme).
        setContent {
            ReviewFlowContent(this@ReviewFlowDialogFragment, 1).invoke(currentComposer, 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the listener so the dialog no longer calls into this destroyed fragment.
        dialog?.setOnShowListener(null)
    }

    override fun onShow(di: DialogInterface?) {
        // Any dialog that is not a BottomSheetDialog is left unchanged.
        val dialog = di as? BottomSheetDialog ?: return
        // design_bottom_sheet is the Material container view that holds the sheet content.
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        // If the container is not found, only the behavior changes below are applied.
        if (sheet != null) {
            // keep it full-height
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            // make the sheet container transparent
            sheet.setBackgroundResource(android.R.color.transparent)
        }

        // Opening straight in the expanded state, with skipCollapsed set, keeps the sheet from
        // stopping at its collapsed peek height.
        dialog.behavior.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true          // skip the collapsed state
        }
    }
}
