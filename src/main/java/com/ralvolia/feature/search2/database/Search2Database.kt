package com.ralvolia.feature.search2.database

import androidx.room.RoomDatabase
import reactions.ReactionsDao

/**
 * The database for the search2 feature.
 * It is used to store the reactions.
 */
public abstract class Search2Database : RoomDatabase() {
    /**
     * The DAO for the reactions.
     */
    public abstract fun reactionDao(): ReactionsDao
}
