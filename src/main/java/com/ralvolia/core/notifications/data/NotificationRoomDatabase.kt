package com.ralvolia.core.notifications.data

import androidx.room.K_2
import app.database.AppDatabaseDaos

/**
 * Notification database; NotificationRoomDatabase_Impl supplies the DAO.
 */
abstract class NotificationRoomDatabase : K_2() {

    abstract fun notificationDao(): AppDatabaseDaos

    companion object {
        @Volatile
        private var instance: NotificationRoomDatabase? = null
    }
}
