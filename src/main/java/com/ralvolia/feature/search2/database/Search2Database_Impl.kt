package com.ralvolia.feature.search2.database

import P0.f_2
import androidx.room.r_2
import app.db.DatabaseDelegate
import kotlin.reflect.KClass
import reaction.ReactionDao
import reaction.ReactionDaoImpl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class Search2Database_Impl : Search2Database() {
  /**
   * The DAO is created on first access and reused afterwards.
   */
  private val _reactionDao: Lazy<ReactionDao> = lazy {
    ReactionDaoImpl(this)
  }

  public override fun reactionDao(): ReactionDao = _reactionDao.value

  /**
   * No auto-migrations are declared, so the list is always empty.
   */
  public override fun d(autoMigrationSpecs: LinkedHashMap<*, *>): List<*> {
    val _autoMigrations: MutableList<Any> = mutableListOf()
    return _autoMigrations
  }

  protected override fun e(): r_2 {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // article_reactions is the only tracked table, with no shadow tables or views.
    return r_2(this, _shadowTablesMap, _viewTables, "article_reactions")
  }

  protected override fun f(): f_2 = DatabaseDelegate(this)

  /**
   * No auto-migration specs exist, so the set is always empty.
   */
  public override fun m(): Set<*> {
    val _autoMigrationSpecsSet: MutableSet<Any> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun o(): LinkedHashMap<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: LinkedHashMap<KClass<*>, List<KClass<*>>> = LinkedHashMap()
    // ReactionDao is registered with no type converters.
    _typeConvertersMap.put(ReactionDao::class, emptyList())
    return _typeConvertersMap
  }
}
