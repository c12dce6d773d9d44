/*
 * Room implementation of Search2Database, backed by the single table article_reactions.
 * reactionDao creates a ReactionsDao_Impl on first call and returns that same instance afterward.
 * The invalidation tracker watches article_reactions with no shadow tables or views,
 * clearAllTables wipes that table, and opening is handled by Search2DatabaseOpenDelegate. The
 * database declares no auto-migrations and no auto-migration specs.
 */
package com.ralvolia.feature.search2.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import reactions.ReactionsDao
import reactions.ReactionsDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Search2Database_Impl : Search2Database() {
  /**
   * Kotlin's lazy uses synchronized mode by default, so concurrent first calls still build one DAO
   * bound to this database.
   */
  private val _reactionDao: Lazy<ReactionsDao> = lazy {
    ReactionsDao_Impl(this)
  }

  public override fun reactionDao(): ReactionsDao = _reactionDao.value

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // Writes to the named table notify observers; the empty maps mean no table is aliased or
    // reached through a view.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "article_reactions")
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = Search2DatabaseOpenDelegate(this)

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // ReactionsDao is registered with no type converters.
    _typeConvertersMap.put(ReactionsDao::class, emptyList())
    return _typeConvertersMap
  }

  public override fun clearAllTables() {
    // Deletes every row of article_reactions, the only table this database knows.
    super.performClear(false, "article_reactions")
  }

  /** Lets the open delegate start invalidation tracking on each open. */
  fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }
}
