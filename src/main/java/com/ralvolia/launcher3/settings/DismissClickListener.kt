package com.ralvolia.launcher3.settings

import android.content.DialogInterface

/**
 * A dialog button of the settings screens; [kind] 1 (the list dialogs' Cancel) closes the dialog.
 */
class DismissClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 1) dialog.dismiss()
    }
}
