package com.android.launcher3.secondarydisplay

import android.view.View
import androidx.preference.Preference

/**
 * The long press on a settings list row (the shrinker moved this project class into the launcher
 * package). [kind] 1, the list rows, leaves the press unconsumed, so the row acts on its click.
 */
class PreferenceLongClickListener(val preference: Preference, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean = false
}
