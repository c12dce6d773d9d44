package com.ralvolia.feature.mru.database

import androidx.room.RoomDatabase
import com.ralvolia.feature.mru.database.dao.MruDao

/**
 * Room database holding the most-recently-used app launch entries; MruDatabase_Impl supplies the DAO.
 */
abstract class MruDatabase : RoomDatabase() {

    abstract val dao: MruDao

    fun mruDao(): MruDao = dao
}
