package com.ralvolia.core.google.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** Preferences store that holds the saved trending searches. */
internal val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "trending_searches")
