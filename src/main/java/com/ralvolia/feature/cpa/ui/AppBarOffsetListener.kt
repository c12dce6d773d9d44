/*
 * Reveals the collapsing toolbar's title and the hero image once the app bar first reaches full
 * expansion, then unregisters itself so later offset changes no longer reach it; the title text
 * comes from the activity's string resources.
 */
package com.ralvolia.feature.cpa.ui

import android.view.View
import com.ralvolia.feature.cpa.R
import com.google.android.material.appbar.AppBarLayout
import databinding.MainBinding

class AppBarOffsetListener(

    private val binding: MainBinding,

    private val activity: CpaOffersActivity

) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {

        // A vertical offset of exactly zero means fully expanded; any other offset leaves the
        // views as they are.
        when (verticalOffset == 0) {

            true -> with(binding) {

                // Removed after this dispatch: the bar's listener loop breaks if its list shrinks.
                this.appBarLayout.post { this.appBarLayout.removeOnOffsetChangedListener(this@AppBarOffsetListener) }

                this.collapsingToolbar.title = activity.getString(R.string.feature_cpa_offers_activity_title)

                this.collapsingToolbar.isTitleEnabled = true

                this.heroImage.visibility = View.VISIBLE
            }
            else -> { }
        }
    }
}
