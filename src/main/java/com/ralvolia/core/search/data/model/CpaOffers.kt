package com.ralvolia.core.search.data.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Keep
@Parcelize
data class CpaOffers(
    // a list of CPA offers
    @SerializedName("offers") val offers: List<CpaOffer>,
    // The ID associated with the search response
    @SerializedName("resultId") val resultId: String,
    // The start index for the range of CPA results
    @SerializedName("startResult") val startResult: Int,
    // The end index the range of CPA results
    @SerializedName("endResult") val endResult: Int,
    // The total number of CPA results for the query
    @SerializedName("totalResults") val totalResults: Int,
    @SerializedName("validFor") val validFor: Int
) : Parcelable {
    companion object {
        /**
         * Placeholder with no offers; endResult and totalResults are both 0, so hasMoreResults is
         * false. A page with endResult 10 and totalResults 25 would report true.
         */
        val EMPTY: CpaOffers = CpaOffers(listOf(), "", 0, 0, 0, 0)
    }

    // an indicator of whether more CPA results exist
    val hasMoreResults: Boolean
        get() =  endResult < totalResults

    // Exact class match; compares the scalar fields before the offers list
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CpaOffers
        if (resultId != other.resultId) return false
        if (startResult != other.startResult) return false
        if (endResult != other.endResult) return false
        if (totalResults != other.totalResults) return false
        if (validFor != other.validFor) return false
        return offers == other.offers
    }

    /**
     * Built from the same six fields that equals compares, so equal instances get equal hashes;
     * keep both in step when a field is added.
     */
    override fun hashCode(): Int {
        var result = resultId.hashCode()
        result = 31 * result + startResult
        result = 31 * result + endResult
        result = 31 * result + totalResults
        result = 31 * result + validFor
        result = 31 * result + offers.hashCode()
        return result
    }
}
