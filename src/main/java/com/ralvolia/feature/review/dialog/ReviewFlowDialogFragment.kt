package com.ralvolia.feature.review.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch

class ReviewFlowDialogFragment : BottomSheetDialogFragment(),
    DialogInterface.OnShowListener {
    /**
     * Resolved on first access. It is null when the locator has no factory registered.
     */
    private val reviewLazy: Lazy<ReviewFlowStateHolder?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DialogServiceLocator.reviewFlowStateHolder?.invoke()
    }

    private val dialogLazy: Lazy<CollectReviewFlowDialogHolder?> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            DialogServiceLocator.reviewFlowCollectHolder?.invoke()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The fragment itself reacts to the show event. The listener is cleared in onDestroy
            // so the dialog stops referencing the fragment.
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
        // Tied to the view lifecycle, so collection is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectReviewFlow()
        }
        setContent {
            ReviewFlowContent(holder = reviewLazy.value,{}, onAppEvent = {}, onViewEvent = {}
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dialog?.setOnShowListener(null)
    }

    override fun onShow(di: DialogInterface?) {
        // Only a BottomSheetDialog gets the sheet adjustments.
        val dialog = di as? BottomSheetDialog ?: return
        val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        if (sheet != null) {
            // keep it full-height
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
            // make the sheet container transparent
            sheet.setBackgroundResource(android.R.color.transparent)
        }

        dialog.behavior.apply {
            // Opens fully expanded, and a downward drag hides the sheet instead of stopping at the
            // collapsed height.
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true          // skip the collapsed state
        }
    }
}
