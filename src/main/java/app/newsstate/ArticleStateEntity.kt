/*
 * One row per article URL holding read, seen and bookmark flags plus the display fields a
 * bookmarked article needs; every field except the URL has a default, so a row can start from the
 * URL alone.
 */
package app.newsstate

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names and nullability must match the CREATE TABLE and expected schema in
 * NewsStateDatabaseCallback.
 */
@Entity(tableName = "article_state")

data class ArticleStateEntity(

    @PrimaryKey

    @ColumnInfo(name = "article_url") val articleUrl: String,

    @ColumnInfo(name = "is_read") val isRead: Boolean = false,

    @ColumnInfo(name = "is_seen") val isSeen: Boolean = false,

    @ColumnInfo(name = "is_bookmarked") val isBookmarked: Boolean = false,

    @ColumnInfo(name = "title") val title: String? = null,

    @ColumnInfo(name = "image_url") val imageUrl: String? = null,

    @ColumnInfo(name = "date_published") val datePublished: Long = 0L,

    @ColumnInfo(name = "source_name") val sourceName: String? = null,

    @ColumnInfo(name = "source_icon_url") val sourceIconUrl: String? = null

)
