/*
 * Room database implementation holding the single cpa_install table. It creates the open delegate,
 * tracks writes to cpa_install for invalidation, and hands out one DAO per database instance. It
 * declares no auto-migrations, type converters or views.
 */
package com.ralvolia.feature.cpa.installs

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

public class CpaInstallsDatabase_Impl : CpaInstallsDatabase() {
  /**
   * Built on the first cpaInstallDao() call and reused afterwards.
   */
  private val daoLazy: Lazy<CpaInstallDao> = lazy {
    CpaInstallDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = CpaInstallsOpenDelegate(this)
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // The maps are empty because there are no FTS shadow tables or views, so only cpa_install
    // itself is observed.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "cpa_install")
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // No auto-migrations: with schema version 1 there is nothing to migrate from.
    return mutableListOf()
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CpaInstallDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun cpaInstallDao(): CpaInstallDao = daoLazy.value

  public override fun clearAllTables() {
    // False because cpa_install has no foreign keys; the rows are deleted but the table stays.
    super.performClear(false, "cpa_install")
  }

  /** Lets the open delegate start invalidation tracking on each open. */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
