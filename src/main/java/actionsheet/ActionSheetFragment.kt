/*
 * Builds the sheet's content in code: one vertical LinearLayout holding a TextView per action, in
 * list order. The caller sets actions and onSelected as plain properties before the view is
 * created; the rows show actions as it stands when onCreateView runs.
 */
package actionsheet

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.MultiClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing [actions] one per row (icon and title). A tap on a row hands the item to
 * [onSelected] and dismisses the sheet.
 */
class ActionSheetFragment : BottomSheetDialogFragment() {

    var actions: List<ActionItem> = emptyList()

    var onSelected: (ActionItem) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // Sizes below are dp values times density, e.g. 56 at density 2.0 gives a 112 px minimum
        // row height.
        val density = resources.displayMetrics.density
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, (8 * density).toInt(), 0, (8 * density).toInt())
        }
        // Resolves the theme's selectable background once and shares its resource id among all
        // rows.
        val rowBackground = TypedValue().also {
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
        }.resourceId
        for (action in actions) {
            val row = TextView(context).apply {
                text = action.title
                gravity = Gravity.CENTER_VERTICAL
                minHeight = (56 * density).toInt()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                setPadding((24 * density).toInt(), 0, (24 * density).toInt(), 0)
                compoundDrawablePadding = (32 * density).toInt()
                // A relative start drawable puts the icon on the start side in right-to-left
                // layouts too; a null icon leaves a text-only row.
                setCompoundDrawablesRelativeWithIntrinsicBounds(action.icon, null, null, null)
                // A zero id means the theme did not resolve the attribute, so the row keeps its
                // default background.
                if (rowBackground != 0) setBackgroundResource(rowBackground)
                setOnClickListener(MultiClickListener(16, this@ActionSheetFragment, action))
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return list
    }
}
