package app.newsstate

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert

@Dao

interface SourcePreferenceDao {

    /**
     * Returns null when nothing is stored for this source id.
     */
    @Query("SELECT * FROM source_preference WHERE source_id = :sourceId LIMIT 1")

    suspend fun getSourcePreference(sourceId: String): SourcePreferenceEntity?


    @Upsert

    suspend fun upsertSourcePreference(sourcePreference: SourcePreferenceEntity)

}
