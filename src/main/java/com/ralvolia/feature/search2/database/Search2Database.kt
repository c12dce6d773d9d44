package com.ralvolia.feature.search2.database

import androidx.room.K_2
import reaction.ReactionDao

/**
 * The database for the search2 feature.
 * It is used to store the reactions.
 */
public abstract class Search2Database : K_2() {
    /**
     * The DAO for the reactions.
     */
    public abstract fun reactionDao(): ReactionDao
}
