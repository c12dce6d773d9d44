/*
 * Wraps an item's running position as a parcelable key with value equality, so two keys for the
 * same index compare and hash equal.
 */
package com.ralvolia.core.ui.components.flow

import android.os.Parcel
import android.os.Parcelable

internal class DefaultFlowLayoutKey(val index: Int) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return other is DefaultFlowLayoutKey && index == other.index
    }

    override fun hashCode(): Int = index.hashCode()

    override fun toString(): String = "DefaultFlowLayoutKey(index=" + index + ")"

    /**
     * Only the index is written, as a single int, so reading it back must consume exactly that one
     * int.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(index)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultFlowLayoutKey> = DefaultFlowLayoutKeyCreator()
    }
}
