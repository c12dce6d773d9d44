package com.ralvolia.news.core.ui.databinding

import items.AdapterItem
import items.DiffItem

/**
 * A launcher feed row that carries its data in [binding], where the row's layout reads it.
 */
abstract class DataBoundItem<T> : AdapterItem, DiffItem {
    @JvmField
    var binding: T? = null
}
