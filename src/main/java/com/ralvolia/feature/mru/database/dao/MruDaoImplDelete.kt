package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.room.util.a_2
import com.ralvolia.core.weather.database.dao.EntryDatabaseAction

/**
 * Same call as insertOrIncrement except for action code 3.
 */
suspend fun MruDaoImpl.delete(componentName: ComponentName, userType: Int) {
    a_2.o(db, false, true, EntryDatabaseAction(componentName.flattenToShortString(), userType, 3))
}
