package app.newsstate

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import kotlinx.coroutines.flow.Flow

@Dao

interface SourcePreferenceDao {

    /**
     * Returns null when nothing is stored for this source id.
     */
    @Query("SELECT * FROM source_preference WHERE source_id = :sourceId LIMIT 1")

    suspend fun getSourcePreference(sourceId: String): SourcePreferenceEntity?


    @Upsert

    suspend fun upsertSourcePreference(sourcePreference: SourcePreferenceEntity)


    /**
     * Marks the source as followed and not blocked. An existing row keeps its stored name and
     * icon; the arguments only fill a new row.
     */
    @Transaction
    suspend fun followSource(sourceId: String, sourceName: String, iconUrl: String?) {
        val existing = getSourcePreference(sourceId)
        upsertSourcePreference(
            existing?.copy(isFollowed = true, isBlocked = false)
                ?: SourcePreferenceEntity(sourceId = sourceId, sourceName = sourceName, iconUrl = iconUrl, isFollowed = true)
        )
    }

    /** Clears the followed flag; does nothing when the source has no row. */
    @Transaction
    suspend fun unfollowSource(sourceId: String) {
        val existing = getSourcePreference(sourceId) ?: return
        upsertSourcePreference(existing.copy(isFollowed = false))
    }

    /** Marks the source as blocked and no longer followed, creating its row when missing. */
    @Transaction
    suspend fun blockSource(sourceId: String, sourceName: String, iconUrl: String?) {
        val existing = getSourcePreference(sourceId)
        upsertSourcePreference(
            existing?.copy(isFollowed = false, isBlocked = true)
                ?: SourcePreferenceEntity(sourceId = sourceId, sourceName = sourceName, iconUrl = iconUrl, isBlocked = true)
        )
    }

    /** Clears the blocked flag; does nothing when the source has no row. */
    @Transaction
    suspend fun unblockSource(sourceId: String) {
        val existing = getSourcePreference(sourceId) ?: return
        upsertSourcePreference(existing.copy(isBlocked = false))
    }

    @Query("UPDATE source_preference SET click_count = click_count + 1 WHERE source_id = :sourceId")
    suspend fun incrementClickCount(sourceId: String)

    @Query("SELECT * FROM source_preference WHERE is_followed = 1")
    fun getFollowedSources(): Flow<List<SourcePreferenceEntity>>

    @Query("SELECT * FROM source_preference WHERE is_blocked = 1")
    fun getBlockedSources(): Flow<List<SourcePreferenceEntity>>

    /** A source with no stored row counts as not followed. */
    suspend fun isFollowed(sourceId: String): Boolean = getSourcePreference(sourceId)?.isFollowed ?: false

}
