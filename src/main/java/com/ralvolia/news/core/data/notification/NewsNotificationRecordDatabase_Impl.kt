/*
 * Concrete Room database for the notification_records table. It builds its DAO lazily, opens
 * through NotificationDbOpenDelegate and tracks invalidation for that one table. It declares no
 * shadow tables, views, auto-migrations or auto-migration specs, and clearing deletes only
 * notification_records.
 */
package com.ralvolia.news.core.data.notification

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.ads.DeferredAction
import app.cache.queries.NotificationDbOpenDelegate
import notificationdb.NotificationRecordDao
import kotlin.reflect.KClass

class NewsNotificationRecordDatabase_Impl() : NewsNotificationRecordDatabase() {
    // The DAO is created on first access.
    private val daoLazy = lazy { DeferredAction(this, 5)() as NotificationRecordDao }

    /**
     * The first read builds the DAO and later reads reuse it; the default synchronized lazy mode
     * means racing first reads still produce only one instance.
     */
    override val recordDao: NotificationRecordDao
        get() {
            return daoLazy.value
        }

    protected override fun createOpenDelegate(): RoomOpenDelegate = NotificationDbOpenDelegate(this)

    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = mutableMapOf<String, String>()
        val _tmpViewTables = mutableMapOf<String, Set<String>>()
        // Registering only notification_records means observers hear about changes to that table
        // and no other.
        return InvalidationTracker(this, _shadowTablesMap, _tmpViewTables, "notification_records")
    }

    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> = mutableListOf()

    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = LinkedHashSet()

    /**
     * NotificationRecordDao is registered with an empty list, so it needs no type converters.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = LinkedHashMap<KClass<*>, List<KClass<*>>>().apply { put(NotificationRecordDao::class, emptyList()) }

    override fun clearAllTables() {
        // Passing false tells Room there are no foreign keys to account for while deleting the
        // rows.
        super.performClear(false, "notification_records")
    }

    /** Lets the open delegate start invalidation tracking on each open. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
