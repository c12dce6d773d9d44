/*
 * Declares the notification Room database, whose single DAO accessor returns AppDatabaseDaos.
 */
package com.ralvolia.core.notifications.data

import androidx.room.RoomDatabase
import app.database.AppDatabaseDaos

abstract class NotificationRoomDatabase : RoomDatabase() {

    abstract fun notificationDao(): AppDatabaseDaos

    companion object {
        @Volatile
        private var instance: NotificationRoomDatabase? = null
    }
}
