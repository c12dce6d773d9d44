/*
 * A list preference whose click builds its own Material single-choice dialog with the current
 * value preselected and a cancel button, and whose row gets a long-click listener on every bind.
 */
package com.ralvolia.core.ui.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.ListPreference
import androidx.preference.PreferenceViewHolder
import ads.bridge.DialogClickListener2
import com.android.launcher3.secondarydisplay.PreferenceLongClickListener
import com.ralvolia.launcher3.settings.DismissClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder

open class MaterialListPreference
constructor(
    context: Context,
    attrs: AttributeSet?,
) : ListPreference(
    context,
    attrs,
) {
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The superclass binds the row first, and the listener set afterwards replaces any
        // long-click listener already on itemView.
        super.onBindViewHolder(holder)
        holder.itemView.setOnLongClickListener(
            PreferenceLongClickListener(
                this,
                1,
            ),
        )
    }

    public final override fun onClick() {
        // indexOf gives -1 when value is null or not among entryValues, which opens the dialog
        // with no item checked.
        val index = entryValues.indexOf(value)
        MaterialAlertDialogBuilder(context)
            .setTitle(title)
            .setSingleChoiceItems(
                entries,
                index,
                DialogClickListener2(
                    this,
                    5,
                ),
            ).setNegativeButton(
                android.R.string.cancel,
                DismissClickListener(
                    1,
                ),
            ).create()
            .show()
    }
}
