package com.ralvolia.feature.cpa.installs

import androidx.room.RoomDatabase

/**
 * Room database of the CPA offers the user clicked and when each one was installed;
 * CpaInstallsDatabase_Impl supplies the DAO.
 */
abstract class CpaInstallsDatabase : RoomDatabase() {
    abstract fun cpaInstallDao(): CpaInstallDao
}
