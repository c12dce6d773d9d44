package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.room.util.a_2
import com.ralvolia.core.weather.database.dao.EntryDatabaseAction

/**
 * Keyed by the short flattened name and userType, with action code 1 where delete uses 3.
 */
suspend fun MruDaoImpl.insertOrIncrement(componentName: ComponentName, userType: Int) {
    a_2.o(db, false, true, EntryDatabaseAction(componentName.flattenToShortString(), userType, 1))
}
