package com.ralvolia.news.launcher.data.repository

import androidx.room.RoomDatabase
import app.newsstate.SourcePreferenceDao
import newsstate.SourcePreferenceDao_Impl

/**
 * The Room database the DAO runs its queries on; the generated SourcePreferenceDao_Impl holds it.
 */
internal val SourcePreferenceDao.db: RoomDatabase
    get() = (this as SourcePreferenceDao_Impl).db
