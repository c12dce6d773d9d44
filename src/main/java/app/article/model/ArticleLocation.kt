/*
 * Holds a place tied to an article. It writes to a Parcel in the order displayName, latitude,
 * longitude, country, state, city, which differs from the declaration order. The Parcel
 * constructor uses named arguments to read in that same order, so both sides must change together.
 */
package app.article.model

import android.os.Parcel
import android.os.Parcelable

data class ArticleLocation(
    val displayName: String,
    val country: String,
    val state: String?,
    val city: String,
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    /**
     * A null country or city becomes an empty string, while a null state stays null.
     */
    constructor(parcel: Parcel) : this(
        displayName = parcel.readString().orEmpty(),
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
        country = parcel.readString().orEmpty(),
        state = parcel.readString(),
        city = parcel.readString().orEmpty(),
    )

    // Hashes and prints in the order displayName, latitude, longitude, country, state, city
    override fun hashCode(): Int {
        // Folds the six fields with a multiplier of 31, and a null state contributes 0.
        var result = displayName.hashCode()
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        return result
    }

    override fun toString(): String =
        "ArticleLocation(displayName=$displayName, latitude=$latitude, longitude=$longitude, country=$country, state=$state, city=$city)"

    /**
     * Must match the constructor's read order exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(country)
        parcel.writeString(state)
        parcel.writeString(city)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ArticleLocation> {
            override fun createFromParcel(parcel: Parcel): ArticleLocation = ArticleLocation(parcel)
            override fun newArray(size: Int): Array<ArticleLocation?> = arrayOfNulls(size)
        }
    }
}
