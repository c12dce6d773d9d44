/*
 * One row per source id, holding follow and block flags and a click count beside the name and icon
 * stored when the row was created.
 */
package app.newsstate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * iconUrl has no default, so every construction must pass it, even as null.
 */
@Entity(tableName = "source_preference")

data class SourcePreferenceEntity(

    @PrimaryKey

    @ColumnInfo(name = "source_id") val sourceId: String,

    @ColumnInfo(name = "source_name") val sourceName: String,

    @ColumnInfo(name = "icon_url") val iconUrl: String?,

    @ColumnInfo(name = "is_followed") val isFollowed: Boolean = false,

    @ColumnInfo(name = "is_blocked") val isBlocked: Boolean = false,

    @ColumnInfo(name = "click_count") val clickCount: Int = 0

)
