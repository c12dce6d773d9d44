/*
 * Base Room database callback, open so subclasses can hook database creation.
 */
package com.ralvolia.feature.mru.database

import androidx.room.RoomDatabase

open class MruDatabaseCallback : RoomDatabase.Callback()
