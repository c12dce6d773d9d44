package com.ralvolia.feature.search2_alt.ui.main

import android.content.Context

/**
 * The search screen's preferences over [context]; the search view model creates it on first use.
 */
class PreferencesRepositoryImpl(val context: Context)
