/*
 * Concrete NotificationRecordDao bound to a RoomDatabase, declaring no members.
 */
package app.cache.queries

import androidx.room.RoomDatabase
import notificationdb.NotificationRecordDao

class NotificationRecordDao_Impl(
  val database: RoomDatabase,
) : NotificationRecordDao() {
}
