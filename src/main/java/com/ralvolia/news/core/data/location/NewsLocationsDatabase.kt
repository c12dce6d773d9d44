/*
 * Room database type that hands callers a locations DAO.
 */
package com.ralvolia.news.core.data.location

import androidx.room.RoomDatabase
import velreno.NewsLocationsDao

abstract class NewsLocationsDatabase() : RoomDatabase() {
    abstract val locationDao: NewsLocationsDao
}
