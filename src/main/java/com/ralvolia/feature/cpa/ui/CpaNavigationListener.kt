package com.ralvolia.feature.cpa.ui

import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.cpa.CpaIdRes as Ids
import com.google.android.material.navigation.NavigationBarView
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryFragment
import databinding.MainBinding
import ui.toprated.TopRatedFragment

/**
 * The offers screen's bottom navigation (kind 12 of app.dispatch4.CallbackDispatcher): each item
 * shows its page in the fragment container.
 */
class CpaNavigationListener(val target: CpaOffersActivity, val payload: MainBinding) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val activity = target
        val binding = payload
        val transaction = activity.supportFragmentManager.beginTransaction()
        val fragmentContainer = binding.fragmentContainer
        val appBarLayout = binding.appBarLayout
        val containerId = fragmentContainer.id
        // Apps and Games share TopLevelCategoryFragment and differ only in the category
        // argument; any unknown item id opens Explore.
        val fragment: Fragment = when (item.itemId) {
            Ids.item_apps -> {
                TopLevelCategoryFragment().apply { arguments = bundleOf("app_category_name" to "App") }
            }
            Ids.item_games -> {
                TopLevelCategoryFragment().apply { arguments = bundleOf("app_category_name" to "Game") }
            }
            Ids.item_top_rated -> {
                TopRatedFragment()
            }
            else -> ExploreFragment()
        }

        // Explore shows the hero header expanded with the offset listener attached; every
        // other page collapses the app bar without animation, hides the hero image and
        // shows the item title instead.
        if (fragment is ExploreFragment) {
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
            appBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(binding, activity))
            appBarLayout.setExpanded(true, false)
        } else {
            binding.collapsingToolbar.setTitleEnabled(false)
            activity.supportActionBar?.setTitle(item.title)
            activity.supportActionBar?.setDisplayShowTitleEnabled(true)
            binding.heroImage.visibility = View.GONE
            appBarLayout.setExpanded(false, false)
        }

        transaction.replace(containerId, fragment, null)
        transaction.commit()

        return true
    }
}
