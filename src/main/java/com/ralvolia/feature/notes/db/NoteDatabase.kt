/*
 * Room database for notes whose only declared accessor is the note DAO.
 */
package com.ralvolia.feature.notes.db

import androidx.room.RoomDatabase
import notes.db.NoteDao

abstract class NoteDatabase : RoomDatabase() {

    abstract val noteDao: NoteDao
}
