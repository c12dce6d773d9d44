package com.ralvolia.feature.mru.database

import androidx.room.I_2
import resources.AdDismissCallback

/**
 * Open so subclasses such as TopAppsCallback can override onCreate to seed rows.
 */
open class MruDatabaseCallback : I_2(), AdDismissCallback
