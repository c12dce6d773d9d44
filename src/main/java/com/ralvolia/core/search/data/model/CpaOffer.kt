/*
 * Holds one app offer as read from JSON by Gson and passed between Android components as a
 * Parcelable, with store identity, tracking link, artwork URLs and ready-made display text. EMPTY
 * is a shared placeholder with every field blank, zero or null. marketLink is derived from appId
 * on each read rather than stored. equals and hashCode are written by hand over the same eighteen
 * fields, so the two stay consistent when either is edited.
 */
package com.ralvolia.core.search.data.model

import android.net.Uri
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Keep stops the shrinker from removing or renaming the class and its fields, which Gson finds by
 * reflection; SerializedName ties each property to its JSON key, so rating is filled from
 * "rating_average".
 */
@Keep
@Parcelize
data class CpaOffer(
    @SerializedName("id")
    val id: Long,
    @SerializedName("aff")
    val aff: String,
    @SerializedName("appId")
    val appId: String,                 // store id
    @SerializedName("appName")
    val appName: String,
    @SerializedName("appDescription")
    val appDescription: String,
    @SerializedName("appCategory")
    val appCategory: String,
    @SerializedName("subCategory")
    val subCategory: String,
    @SerializedName("categories")
    val categories: List<Int>,
    @SerializedName("link")
    val link: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("pixel")
    val pixel: String?,
    @SerializedName("featuredImage")
    val featuredImage: String,
    @SerializedName("target")
    val target: String,
    @SerializedName("contentRating")
    val contentRating: String,
    @SerializedName("rating_average")
    val rating: Float,                 // rating_average
    @SerializedName("ratingsCount")
    val ratingsCount: Int,
    @SerializedName("cta_text")
    val ctaText: String,
    @SerializedName("priceText")
    val priceText: String,
    @SerializedName("installsText")
    val installsText: String,
    @SerializedName("publishDate")
    val publishDate: String?
) : Parcelable {
    companion object {
        /**
         * A single shared instance: strings are blank, numbers zero, categories empty, and the two
         * nullable fields, pixel and publishDate, are null.
         */
        val EMPTY = CpaOffer(
            id = 0L,
            aff = "",
            appId = "",
            appName = "",
            appDescription = "",
            appCategory = "",
            subCategory = "",
            categories = listOf(),
            link = "",
            icon = "",
            pixel = null,
            featuredImage = "",
            target = "",
            contentRating = "",
            rating = 0.0f,
            ratingsCount = 0,
            ctaText = "",
            priceText = "",
            installsText = "",
            publishDate = null
        )
    }

    /**
     * Being a getter outside the constructor, it is not parcelled; appId goes into the query
     * unencoded, so "com.example.app" yields ...details?id=com.example.app.
     */
    val marketLink: Uri
        get() = Uri.parse("https://play.google.com/store/apps/details?id=$appId")

    // aff and featuredImage do not take part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also returns false for null, since null?.javaClass is null and never equals a class.
        if (javaClass != other?.javaClass) return false

        // Smart cast so the field reads below compile; the class check above guarantees it
        // succeeds.
        other as CpaOffer

        if (id != other.id) return false
        if (appId != other.appId) return false
        if (appName != other.appName) return false
        if (appDescription != other.appDescription) return false
        if (appCategory != other.appCategory) return false
        if (subCategory != other.subCategory) return false
        if (categories != other.categories) return false
        if (link != other.link) return false
        if (icon != other.icon) return false
        if (pixel != other.pixel) return false
        if (target != other.target) return false
        if (contentRating != other.contentRating) return false
        if (rating != other.rating) return false
        if (ratingsCount != other.ratingsCount) return false
        if (ctaText != other.ctaText) return false
        if (priceText != other.priceText) return false
        if (installsText != other.installsText) return false
        return publishDate == other.publishDate
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each remaining field as 31 * result + hash, in the order
        // equals uses; Int overflow wraps rather than failing. With id = 1 the start is 1, then 31
        // + appId.hashCode().
        var result = id.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appName.hashCode()
        result = 31 * result + appDescription.hashCode()
        result = 31 * result + appCategory.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + categories.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + icon.hashCode()
        // A null pixel adds 0, matching equals, which treats two null pixels as equal.
        result = 31 * result + (pixel?.hashCode() ?: 0)
        result = 31 * result + target.hashCode()
        result = 31 * result + contentRating.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + ratingsCount.hashCode()
        result = 31 * result + ctaText.hashCode()
        result = 31 * result + priceText.hashCode()
        result = 31 * result + installsText.hashCode()
        result = 31 * result + (publishDate?.hashCode() ?: 0)
        return result
    }
}
