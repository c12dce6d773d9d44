/*
 * Holds one sponsored search post that Gson builds from JSON and that moves between Android
 * components as a Parcelable. The serialized names map the JSON keys pubDate, slot and
 * image_scaled onto the properties. writeToParcel and Creator.createFromParcel must handle fields
 * in the same order. getPublishDateRelative turns the publish date into a relative label measured
 * against the current clock, and testValue builds a fixed sample post.
 */
package com.ralvolia.feature.search.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Date
import logging.AppLogger

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and any field
 * missing from the JSON keeps its default.
 */
@Keep
data class SponsoredPost(
    val uid: String = "",
    val affiliate: String = "",
    val headline: String = "",
    val description: String = "",
    val icon: String = "",
    val image: String = "",
    @SerializedName("image_scaled")
    val imageScaled: String = "",
    val link: String = "",

    @SerializedName("pubDate")
    val publishDate: Date = Date(),
    @SerializedName("slot")
    val order: Int = 0,
    val target: String = "",
    val ctr: Double = 0.0,
    val isAd: Boolean = false

): Parcelable {

    /**
     * The label depends on when this is called, so the same post reads differently as time passes.
     */
    fun getPublishDateRelative(): String {
        return formatRelative(publishDate)
    }

    private fun formatRelative(date: Date): String {
        // With DAY_IN_MILLIS as the minimum resolution, spans shorter than a day are not given in
        // hours or minutes. FORMAT_ABBREV_RELATIVE asks for the short form of the wording.
        var relativePublishDate = DateUtils.getRelativeTimeSpanString(
            date.time, System.currentTimeMillis(),
            DateUtils.DAY_IN_MILLIS, DateUtils.FORMAT_ABBREV_RELATIVE
        ).toString()

        AppLogger.logger.log("DateUtils.getRelativeTimeSpanString($publishDate}) = $relativePublishDate")

        return relativePublishDate
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the wire format, and createFromParcel reads it back in exactly this
     * sequence. Adding or reordering a field here means changing Creator too.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeString(affiliate)
        dest.writeString(headline)
        dest.writeString(description)
        dest.writeString(icon)
        dest.writeString(image)
        dest.writeString(imageScaled)
        dest.writeString(link)
        // Date goes through Java serialization and is read back with readSerializable plus a cast.
        dest.writeSerializable(publishDate)
        dest.writeInt(order)
        dest.writeString(target)
        dest.writeDouble(ctr)
        // Parcel has no boolean write here, so the flag is stored as 1 or 0 and decoded with != 0.
        dest.writeInt(if (isAd) 1 else 0)
    }

    class Creator : Parcelable.Creator<SponsoredPost> {
        /**
         * Each readString()!! relies on the writer having stored only non-null strings, which the
         * non-null String properties ensure.
         */
        override fun createFromParcel(parcel: Parcel): SponsoredPost {
            return SponsoredPost(
                uid = parcel.readString()!!,
                affiliate = parcel.readString()!!,
                headline = parcel.readString()!!,
                description = parcel.readString()!!,
                icon = parcel.readString()!!,
                image = parcel.readString()!!,
                imageScaled = parcel.readString()!!,
                link = parcel.readString()!!,
                publishDate = parcel.readSerializable() as Date,
                order = parcel.readInt(),
                target = parcel.readString()!!,
                ctr = parcel.readDouble(),
                isAd = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SponsoredPost?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SponsoredPost> = Creator()

        /**
         * publishDate is taken at call time, so the sample's relative label always refers to now.
         */
        fun testValue(): SponsoredPost {
            return SponsoredPost(
                uid = "1206",
                affiliate = "SampleAffiliate",
                headline = "Falsehood and the Truth",
                description = "False teachers are not simply found outside church walls. The epistles are full of examples of ones who have infiltrated the church. Such of the false prophets are referred to as wolves in sheep\u2019s clothing. They appear like genuine believer",
                icon = "https://cdn.example/bible.ico",
                image = "https://ads.example/i?url=aHR0cHM6Ly9kM2htbThyam9oczV4NS5jbG91ZGZyb250Lm5ldC9zbWFsbF9BZG9iZV9TdG9ja18zODMwOTk5NzdfYTNlODNmMzhmMC5qcGVn&aff=QmlibGljYWxNaW5kc2V0&id=MTIwNg==&pos=1&scr=QmlibGVMYXVuY2hlckFwcA==&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=NGFjMTFjMjEtYjk3NS00MGYwLTlhYjMtYTY5YTk3ZGE5MTY3&versionCode=10020&uc=20240201&rid=6rUCj9vAEiIdpSMpATWSci&type=c3BvY28=&subid1=",
                imageScaled = "https://ads.example/i?url=aHR0cHM6Ly9kM2htbThyam9oczV4NS5jbG91ZGZyb250Lm5ldC9zbWFsbF9BZG9iZV9TdG9ja18zODMwOTk5NzdfYTNlODNmMzhmMC5qcGVn&aff=QmlibGljYWxNaW5kc2V0&id=MTIwNg==&pos=1&scr=QmlibGVMYXVuY2hlckFwcA==&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=NGFjMTFjMjEtYjk3NS00MGYwLTlhYjMtYTY5YTk3ZGE5MTY3&versionCode=10020&uc=20240201&rid=6rUCj9vAEiIdpSMpATWSci&type=c3BvY28=&subid1=",
                link = "https://ads.example/c?url=aHR0cHM6Ly9jb250ZW50LmVldGFwcHMuY29tL2FwaS9iaWJsaWNhbG1pbmRzZXQvMTIwNg==&aff=QmlibGljYWxNaW5kc2V0&id=MTIwNg==&pos=1&scr=QmlibGVMYXVuY2hlckFwcA==&pkg=Y29tLmVldC5iaWJsZS5sYXVuY2hlcg==&gaId=NGFjMTFjMjEtYjk3NS00MGYwLTlhYjMtYTY5YTk3ZGE5MTY3&versionCode=10020&uc=20240201&rid=6rUCj9vAEiIdpSMpATWSci&type=c3BvY28=&subid1=",

                publishDate = Date(),
                order = 0,
                target = "app",
                ctr = 7.1017274472168905,
                isAd = false
            )
        }
    }
}
