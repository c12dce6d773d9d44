/*
 * A saved location that can be passed between Android components in a Parcel. writeToParcel and
 * createFromParcel must handle the seven fields in the same order and with the same types, because
 * a Parcel carries no field names.
 */
package location

import android.os.Parcel
import android.os.Parcelable

data class LocationModel(
    val id: String,
    val name: String,
    val state: String?,
    val country: String?,
    val latitude: Double,
    val longitude: Double,
    val lastFetch: Long
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(state)
        dest.writeString(country)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeLong(lastFetch)
    }

    companion object CREATOR : Parcelable.Creator<LocationModel> {
        override fun createFromParcel(parcel: Parcel): LocationModel {
            // If id or name is read back as null, it becomes an empty string, while state and
            // country keep null.
            return LocationModel(
                id = parcel.readString() ?: "",
                name = parcel.readString() ?: "",
                state = parcel.readString(),
                country = parcel.readString(),
                latitude = parcel.readDouble(),
                longitude = parcel.readDouble(),
                lastFetch = parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<LocationModel?> = arrayOfNulls(size)
    }
}
