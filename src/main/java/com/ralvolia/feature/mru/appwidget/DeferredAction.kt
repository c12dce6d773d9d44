/*
 * Packs a call to run later into one object: primary, secondary and an Int value are stored
 * untyped, and kind chooses at invoke time which casts and which call to make. Kinds 0, 2 and 3
 * call primary as a two-argument function with secondary and value. Kind 1 sends a
 * SponsoredLinkClick to a SearchScreenState. Kind 4 logs an analytics action and then calls
 * onPageClick. Any other kind goes to EnumDescriptor.d.
 */
package com.ralvolia.feature.mru.appwidget

import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SponsoredLinkClick
import com.ralvolia.welcome.OnboardingActivity
import kotlinx.serialization.internal.EnumDescriptor
import app.search.ui.Screen

class DeferredAction(
    private val primary: Any?,
    private val secondary: Any?,
    private val value: Int,
    private val kind: Int
) : () -> Any? {

    /**
     * Reorders the arguments so name becomes primary and descriptor secondary, and fixes kind at 5
     * so that invoke takes the else branch.
     */
    constructor(value: Int, name: String, descriptor: EnumDescriptor) : this(name, descriptor, value, 5)

    /**
     * Nothing is checked at construction; a primary or secondary of the wrong type for its kind
     * throws ClassCastException only when this runs. Kinds 0 to 4 return Unit, and the else branch
     * returns whatever EnumDescriptor.d returns.
     */
    override fun invoke(): Any? {
        @Suppress("UNCHECKED_CAST")
        return when (kind) {
            0 -> {
                (primary as (MruAppWidgetItem, Int) -> Unit)(secondary as MruAppWidgetItem, value)
                Unit
            }
            1 -> {
                (primary as SearchScreenState).sendEvent(
                    SponsoredLinkClick(secondary as SponsoredLink, value)
                )
                Unit
            }
            2 -> {
                (primary as (SponsoredLink, Int) -> Unit)(secondary as SponsoredLink, value)
                Unit
            }
            3 -> {
                (primary as (TrendingSearchSuggestItem, Int) -> Unit)(
                    secondary as TrendingSearchSuggestItem,
                    value
                )
                Unit
            }
            4 -> {
                val listener = primary as Screen
                val screen = secondary as OnboardingActivity
                // Logging comes before onPageClick, so the action is recorded even if the page
                // click throws.
                AnalyticsManager.registry.logAction("outside") {
                    putString("screen", screen.javaClass.simpleName)
                    putString("page", listener.javaClass.simpleName)
                    putInt("position", value)
                }
                listener.onPageClick()
                Unit
            }
            else -> EnumDescriptor.d(value, primary as String, secondary as EnumDescriptor)
        }
    }
}
