/*
 * Concrete notification database. It creates its DAO lazily, once per database instance, and sets
 * up invalidation tracking for the "notification" table with no shadow tables or views. Opening
 * and schema work go to NotificationDatabaseCallback, which can start tracking through
 * initInvalidationTracker. It declares no auto-migrations, and clearAllTables clears only the
 * "notification" table.
 */
package com.ralvolia.core.notifications.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import app.database.AppDatabaseDaos
import notification.db.NotificationDatabaseCallback
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class NotificationRoomDatabase_Impl : NotificationRoomDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so concurrent first calls to notificationDao get the
   * same AppDatabaseDaos.
   */
  private val daoLazy: Lazy<AppDatabaseDaos> = lazy {
    AppDatabaseDaos(this)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    return NotificationDatabaseCallback(this)
  }

  /**
   * No auto-migrations are declared, so any specs that are passed in are ignored.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return mutableListOf()
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    return LinkedHashSet()
  }

  public override fun notificationDao(): AppDatabaseDaos = daoLazy.value

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    return LinkedHashMap<KClass<*>, List<KClass<*>>>().apply {
      put(AppDatabaseDaos::class, emptyList())
    }
  }

  public override fun clearAllTables() {
    super.performClear(false, "notification")
  }

  /** Lets the open delegate start invalidation tracking on each open. */
  public fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
