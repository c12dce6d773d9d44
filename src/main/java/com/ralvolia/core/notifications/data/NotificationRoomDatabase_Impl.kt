package com.ralvolia.core.notifications.data

import P0.f_2
import androidx.room.r_2
import app.database.AppDatabaseDaos
import notification.db.NotificationDatabaseCallback
import roomdelegate.NotificationOpenDelegate
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class NotificationRoomDatabase_Impl : NotificationRoomDatabase() {
  /**
   * The DAO is built once per database instance and reused on every later call.
   */
  private val daoLazy: Lazy<AppDatabaseDaos> = lazy {
    NotificationDatabaseCallback(this) as AppDatabaseDaos
  }

  public override fun e(): r_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // No shadow tables or views are declared for this database.
    return r_2(this, _shadowTablesMap, _viewTables, "notification")
  }

  public override fun f(): f_2 {
    return NotificationOpenDelegate(this)
  }

  /**
   * Always empty: no auto-migrations are set up.
   */
  public override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<Any> {
    return mutableListOf()
  }

  public override fun m(): Set<Class<out Any>> {
    return LinkedHashSet()
  }

  public override fun notificationDao(): AppDatabaseDaos = daoLazy.value

  public override fun o(): LinkedHashMap<KClass<out Any>, List<KClass<out Any>>> {
    return LinkedHashMap<KClass<out Any>, List<KClass<out Any>>>().apply {
      put(AppDatabaseDaos::class, emptyList())
    }
  }
}
