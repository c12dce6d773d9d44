/*
 * Room queries over the cpa_install table: two blocking reads and one suspending upsert.
 */
package com.ralvolia.feature.cpa.installs

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity

@Dao
interface CpaInstallDao {
    @Query("SELECT * FROM cpa_install")
    fun getAllRaw(): List<CpaInstallEntity>

    /**
     * The schema puts no unique index on package_name, so with duplicates LIMIT 1 yields one
     * arbitrary match, and with no match it gives null.
     */
    @Query("SELECT * FROM cpa_install WHERE package_name = :packageName LIMIT 1")
    fun getByPackageName(packageName: String): CpaInstallEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(item: CpaInstallEntity)

}
