/*
 * Rebuilds keys from a Parcel, so its reads must match the key's writes in order and type.
 */
package com.ralvolia.core.ui.components.flow

import android.os.Parcel
import android.os.Parcelable

/** Reads back the one int that DefaultFlowLayoutKey.writeToParcel writes. */
internal class DefaultFlowLayoutKeyCreator : Parcelable.Creator<DefaultFlowLayoutKey> {
    override fun createFromParcel(source: Parcel): DefaultFlowLayoutKey = DefaultFlowLayoutKey(source.readInt())

    /**
     * The array slots start null and are filled by the caller.
     */
    override fun newArray(size: Int): Array<DefaultFlowLayoutKey?> = arrayOfNulls(size)
}
