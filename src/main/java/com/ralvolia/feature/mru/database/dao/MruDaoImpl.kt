package com.ralvolia.feature.mru.database.dao

import android.content.ComponentName
import androidx.room.RoomDatabase

internal class MruDaoImpl(
    private val database: RoomDatabase,
) : MruDao() {
    /**
     * The MruDao logic is not repeated here. It is only invoked from inside the block passed to
     * a_2.n along with this database.
     */
    public override suspend fun insertOrIncrement(componentName: ComponentName, userType: Int) {
        androidx.room.util.a_2.n(this.database) {
            super@MruDaoImpl.insertOrIncrement(componentName, userType)
        }
    }

    /**
     * Wrapped the same way as insertOrIncrement.
     */
    public override suspend fun delete(componentName: ComponentName, userType: Int) {
        androidx.room.util.a_2.n(this.database) {
            super@MruDaoImpl.delete(componentName, userType)
        }
    }
}
