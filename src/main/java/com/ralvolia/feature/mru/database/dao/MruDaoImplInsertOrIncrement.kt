/*
 * Records a launch by running an EntryDatabaseAction as a write inside a Room transaction, keyed
 * by the component's short string form, the user type and code 1.
 */
package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.room.util.performSuspending
import com.ralvolia.core.weather.database.dao.EntryDatabaseAction

internal suspend fun MruDaoImpl.insertOrIncrementEntry(componentName: ComponentName, userType: Int) {
    performSuspending(database, false, true, EntryDatabaseAction(componentName.flattenToShortString(), userType, 1))
}
