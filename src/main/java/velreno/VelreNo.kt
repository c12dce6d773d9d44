package velreno

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.s_2
import com.ralvolia.core.location.data.model.LocationData
import com.ralvolia.core.location.util.LocationUtils

class VelreNo(
    val locality: String,
    val adminArea: String?,
    val country: String?,
    val latitude: Double,
    val longitude: Double
): Parcelable {

    /** False for the device's own position (made from its LocationData); a chosen or saved place is custom. */
    var isCustom: Boolean = true
        private set

    /** The place's name, its locality. */
    val place: String get() = locality

    /**
     * country is filled from countryCode, not a country name.
     */
    constructor(locationData: LocationData):
            this(locationData.locality, locationData.adminArea, locationData.countryCode, locationData.lat, locationData.lon)
    {
        isCustom = false
    }

    /** A place named [place] at a position; [country] is its name, else its code [iso2Country] stands. */
    constructor(country: String?, iso2Country: String, place: String, longitude: Double, latitude: Double, isCustom: Boolean):
            this(place, null, country ?: iso2Country, latitude, longitude)
    {
        this.isCustom = isCustom
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in this order, and the CREATOR must read them back in the same order; the
     * two nullable strings may be null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(locality)
        dest.writeString(adminArea)
        dest.writeString(country)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    /**
     * If adminArea is null, or its abbreviation comes back null, country is shown instead; with
     * both missing the result ends in ", ", e.g. "Paris, ".
     */
    val displayName: String
        get() = ("$locality, ${adminArea?.let { LocationUtils.getStateAbbr(it) } ?: country.orEmpty()}")

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR: Parcelable.Creator<VelreNo> = s_2<VelreNo>(1) as Parcelable.Creator<VelreNo>
    }
}
