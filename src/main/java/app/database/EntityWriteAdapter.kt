/*
 * Maps an entity onto the numbered placeholders of one delete or update statement. Room's
 * EntityDeleteOrUpdateAdapter takes the SQL from createQuery(), prepares it and calls bind() with
 * the entity before running it. Both methods must therefore agree on the same bindings value.
 * Values 0, 1, 2 and 6 give deletes keyed on the row's identifying columns. The other values give
 * updates that write the columns and then repeat the key in the last placeholder to find the row.
 * Booleans are stored as 1 or 0, and absent strings as SQL NULL.
 */
package app.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import app.database2.bindDouble
import app.database2.bindString
import velreno.VelreNo
import app.newsstate.ArticleStateEntity
import app.newsstate.SourcePreferenceEntity
import com.ralvolia.core.notifications.data.model.Notification
import com.ralvolia.core.database.weather.model.location.WeatherLocationActive
import com.ralvolia.core.weather.database.model.location.WeatherLocationEntity
import com.ralvolia.core.weather.database.model.location.WeatherLocationPartial
import notes.db.Note

/**
 * bindings selects both the SQL returned by createQuery() and how bind() binds an entity to it. The two when
 * blocks must stay in step, placeholder for placeholder.
 */
class EntityWriteAdapter(
    val bindings: Int
) : EntityDeleteOrUpdateAdapter<Any>() {
    /**
     * Each branch casts entity to the type its SQL expects, so an entity of another type for this
     * bindings value throws ClassCastException before anything is bound.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        return when (bindings) {
            0 -> {
                val item = entity as Notification
                statement.bindLong(1, item.id.toLong())
                Unit
            }

            // Rows match only where both stored values equal these doubles exactly; a location
            // stored as 51.5 is not removed by 51.50001.
            1 -> {
                val item = entity as VelreNo
                // This bindDouble, from app.database2, is called with the value first and the
                // placeholder index second, unlike bindLong and bindNull in this class.
                statement.bindDouble(item.latitude, 1)
                statement.bindDouble(item.longitude, 2)
                Unit
            }

            2 -> {
                val item = entity as Note
                statement.bindLong(1, item.id)
                Unit
            }

            // Placeholder 7 repeats the id for the WHERE clause, so the row is found by its
            // current id while placeholder 1 writes the same id back.
            3 -> {
                val item = entity as Note
                statement.bindLong(1, item.id)
                statement.bindString(2, item.title)
                statement.bindString(3, item.content)
                val _tmp: Int = if (item.pinned) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                statement.bindLong(5, item.createdAt)
                statement.bindLong(6, item.lastModified)
                statement.bindLong(7, item.id)
                Unit
            }

            // Nine SET values go in column order, then article_url again as placeholder 10 for the
            // WHERE match. title, image_url, source_name and source_icon_url are nullable and get
            // bindNull when absent.
            4 -> {
                val item = entity as ArticleStateEntity
                statement.bindString(1, item.articleUrl)
                val _tmp: Int = if (item.isRead) 1 else 0
                statement.bindLong(2, _tmp.toLong())
                val _tmp_1: Int = if (item.isSeen) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
                val _tmp_2: Int = if (item.isBookmarked) 1 else 0
                statement.bindLong(4, _tmp_2.toLong())
                val _tmpTitle: String? = item.title
                if (_tmpTitle == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, _tmpTitle)
                }
                val _tmpImageUrl: String? = item.imageUrl
                if (_tmpImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, _tmpImageUrl)
                }
                statement.bindLong(7, item.datePublished)
                val _tmpSourceName: String? = item.sourceName
                if (_tmpSourceName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindString(8, _tmpSourceName)
                }
                val _tmpSourceIconUrl: String? = item.sourceIconUrl
                if (_tmpSourceIconUrl == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindString(9, _tmpSourceIconUrl)
                }
                statement.bindString(10, item.articleUrl)
                Unit
            }

            // source_id is bound twice, at 1 and 7, so the key is rewritten with its own value;
            // only icon_url may be NULL.
            5 -> {
                val item = entity as SourcePreferenceEntity
                statement.bindString(1, item.sourceId)
                statement.bindString(2, item.sourceName)
                val _tmpIconUrl: String? = item.iconUrl
                if (_tmpIconUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, _tmpIconUrl)
                }
                val _tmp: Int = if (item.isFollowed) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmp_1: Int = if (item.isBlocked) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
                statement.bindLong(6, item.clickCount.toLong())
                statement.bindString(7, item.sourceId)
                Unit
            }

            6 -> {
                val item = entity as WeatherLocationEntity
                statement.bindString(1, item.id)
                Unit
            }

            // Only id, last_fetch and last_updated are written, so the other weather_location
            // columns keep their stored values.
            7 -> {
                val item = entity as WeatherLocationPartial
                statement.bindString(1, item.id)
                statement.bindLong(2, item.lastFetch)
                statement.bindLong(3, item.lastUpdated)
                statement.bindString(4, item.id)
                Unit
            }

            else -> {
                // Every bindings value outside 0 to 7, such as 8 or -1, lands here and expects a
                // WeatherLocationActive, updating only last_updated.
                val item = entity as WeatherLocationActive
                statement.bindString(1, item.id)
                statement.bindLong(2, item.lastUpdated)
                statement.bindString(3, item.id)
                Unit
            }
        }
    }

    /**
     * Must return the statement whose placeholder count matches bind() for the same bindings
     * value, for example seven for 3 and ten for 4. UPDATE OR ABORT behaves like plain UPDATE,
     * since ABORT is SQLite's default conflict handling.
     */
    override fun createQuery(): String = when (bindings) {
        0 -> "DELETE FROM `notification` WHERE `id` = ?"
        1 -> "DELETE FROM `news_locations` WHERE `latitude` = ? AND `longitude` = ?"
        2 -> "DELETE FROM `notes` WHERE `id` = ?"
        3 -> "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`pinned` = ?,`createdAt` = ?,`lastModified` = ? WHERE `id` = ?"
        4 -> "UPDATE `article_state` SET `article_url` = ?,`is_read` = ?,`is_seen` = ?,`is_bookmarked` = ?,`title` = ?,`image_url` = ?,`date_published` = ?,`source_name` = ?,`source_icon_url` = ? WHERE `article_url` = ?"
        5 -> "UPDATE `source_preference` SET `source_id` = ?,`source_name` = ?,`icon_url` = ?,`is_followed` = ?,`is_blocked` = ?,`click_count` = ? WHERE `source_id` = ?"
        6 -> "DELETE FROM `weather_location` WHERE `id` = ?"
        7 -> "UPDATE OR ABORT `weather_location` SET `id` = ?,`last_fetch` = ?,`last_updated` = ? WHERE `id` = ?"
        else -> "UPDATE OR ABORT `weather_location` SET `id` = ?,`last_updated` = ? WHERE `id` = ?"
    }


}
