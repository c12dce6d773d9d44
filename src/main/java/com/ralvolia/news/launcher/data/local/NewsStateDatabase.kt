/*
 * Declares the database's two DAO accessors, which the subclass below implements.
 */
package com.ralvolia.news.launcher.data.local

import androidx.room.RoomDatabase
import app.newsstate.ArticleStateDao
import app.newsstate.SourcePreferenceDao

abstract class NewsStateDatabase : RoomDatabase() {
    abstract fun articleStateDao(): ArticleStateDao
    abstract fun sourcePreferenceDao(): SourcePreferenceDao
}
