package app.ui.spacing

import adapter.AdapterItem
import adapter.DiffItem
import app.res.Layouts

/**
 * A blank list row [height] pixels tall, used as a spacer at the end of a list or in place of an
 * empty section.
 */
class HeightModel(@JvmField val height: Int) : AdapterItem, DiffItem {

    override val layoutRes: Int get() = Layouts.blank_space_binding

    override fun areItemsTheSame(newItem: AdapterItem): Boolean = newItem is HeightModel

    override fun areContentsTheSame(newItem: AdapterItem): Boolean =
        newItem is HeightModel && height == newItem.height
}
