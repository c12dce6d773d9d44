/*
 * Room database base type exposing one DAO accessor, implemented by WeatherDatabase_Impl.
 */
package com.ralvolia.core.weather.database

import androidx.room.RoomDatabase
import com.ralvolia.core.weather.database.dao.WeatherDataDao_Impl

abstract class WeatherDatabase : RoomDatabase() {
    abstract fun weatherDao(): WeatherDataDao_Impl
}
