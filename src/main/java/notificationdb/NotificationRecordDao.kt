package notificationdb

/**
 * DAO of the news notification records database. Its implementation is created by the database's
 * _Impl class; no caller queries it directly yet.
 */
abstract class NotificationRecordDao
