package com.ralvolia.core.ui.recyclerview.loop.helpers

import androidx.fragment.app.Fragment
import com.ralvolia.feature.search2.ui.main.SearchActivity

/**
 * The search screen hosting this fragment; throws IllegalStateException when detached and
 * ClassCastException when the host is another activity.
 */
fun Fragment.requireSearchActivity(): SearchActivity = requireActivity() as SearchActivity
