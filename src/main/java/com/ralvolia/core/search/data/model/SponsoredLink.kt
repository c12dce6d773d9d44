/*
 * Holds one sponsored link as a Parcelable; the empty placeholder is recognised only by its
 * sentinel rank, not by its blank strings.
 */
package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SponsoredLink(
    val rank: Int,
    val brand: String,
    val category: String?,
    val rurl: String,
    val iurl: String,
    val impurl: String,
    val bid: String,
    val currency: String?
) : Parcelable {
    @IgnoredOnParcel val isEmpty: Boolean get() = rank == EMPTY_RANK
    companion object {
        private const val EMPTY_RANK: Int = Int.MIN_VALUE
        /**
         * Getter, so each read builds a fresh instance rather than sharing one.
         */
        val EMPTY: SponsoredLink get() = SponsoredLink(EMPTY_RANK, "", "", "", "", "", "", "")
    }
}
