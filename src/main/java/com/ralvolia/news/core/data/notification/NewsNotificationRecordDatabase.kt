/*
 * Room database type that hands callers the notification record DAO.
 */
package com.ralvolia.news.core.data.notification

import androidx.room.RoomDatabase
import notificationdb.NotificationRecordDao

abstract class NewsNotificationRecordDatabase() : RoomDatabase() {
    abstract val recordDao: NotificationRecordDao
}
