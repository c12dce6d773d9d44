/*
 * Describes one news source the user can pick during welcome setup. JSON keys map to fields
 * through JsonName, and Parcelable lets instances travel in Android bundles.
 */
package com.ralvolia.news.launcher.welcome.model

import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PreferredSource(
    @JsonName("id") val id: String,
    @JsonName("category_label") val categoryLabel: String,
    @JsonName("title") val title: String,
    @JsonName("icon_url") val iconUrl: String,
    @JsonName("is_popular")
    val isPopular: Boolean = false,
    val isSelected: Boolean = false,
): Parcelable {
    companion object {
        /**
         * Sample instance; isSelected stays at its default of false.
         */
        val PREVIEW = PreferredSource(
            id = "ext-cnn",
            categoryLabel = "top-stories",
            title = "CNN",
            iconUrl = "",
            isPopular = false,
        )
    }
}
