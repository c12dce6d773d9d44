/*
 * One constructor per kind stores its arguments in five untyped slots, and invoke casts them back
 * by kind. Kind 0 passes the five billing objects and the call argument to
 * BillingService.handlePricingResult and returns its result. Kind 1 treats the argument as a
 * LazyListScope and adds the debug screen rows in order: card, intro, header, then the rows for
 * the selected tab, then the footer. The casts in invoke must match the slot order each
 * constructor uses, or the call fails with a ClassCastException.
 */
package com.ralvolia.core.iap

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.g_2
import androidx.compose.runtime.V0_2
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.snapshots.t_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.ralvolia.feature.debug.KoinDebugGraph
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.debug.KoinGraphCardContent
import com.ralvolia.feature.debug.KoinGraphItemContent
import com.ralvolia.feature.debug.KoinGraphItemsDefault1
import com.ralvolia.feature.debug.KoinGraphItemsDefault2
import com.ralvolia.feature.debug.KoinGraphItemsDefault3
import com.ralvolia.feature.debug.KoinGraphItemsDefault4
import com.ralvolia.feature.debug.KoinGraphItemsDefault5
import com.ralvolia.feature.debug.KoinGraphItemsDefault6
import com.ralvolia.feature.debug.KoinGraphItemsDefault7
import com.ralvolia.feature.debug.KoinGraphItemsDefault8
import com.ralvolia.feature.debug.KoinGraphSingletons
import lambdas.KeySelector

/**
 * Function shared by the billing pricing callback (kind 0) and the Koin debug screen's
 * list content (kind 1); [kind] picks which one runs.
 */
class ProductLambda : Function1<Any?, Any?> {
    /**
     * Set to 0 or 1 by the constructors; invoke runs the list branch for every value other than 0.
     */
    val kind: Int
    /**
     * The type of each slot depends on kind, so a slot read in invoke is only valid for the
     * constructor that filled it.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        billingResult: BillingResult,
        pricingPhase: ProductDetails.PricingPhase,
        offerDetails: ProductDetails.SubscriptionOfferDetails,
        productDetails: ProductDetails,
        secondPricingPhase: ProductDetails.PricingPhase
    ) {
        kind = 0
        first = billingResult
        second = pricingPhase
        third = offerDetails
        fourth = productDetails
        fifth = secondPricingPhase
    }

    constructor(
        graph: KoinDebugGraph,
        activity: KoinGraphActivity,
        tabState: f0_2,
        moduleState: t_2,
        definitionState: t_2
    ) {
        kind = 1
        first = graph
        second = activity
        // The tab state goes into fifth, not third, and invoke reads it back from fifth, so the
        // constructor and invoke must change together.
        fifth = tabState
        third = moduleState
        fourth = definitionState
    }

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            // The argument is cast to a nullable map, so a null argument is passed through rather
            // than rejected.
            0 -> BillingService.handlePricingResult(
                first as BillingResult,
                second as ProductDetails.PricingPhase,
                third as ProductDetails.SubscriptionOfferDetails,
                fourth as ProductDetails,
                fifth as ProductDetails.PricingPhase,
                p as Map<*, *>?
            )
            else -> {
                val graph = first as KoinDebugGraph
                val activity = second as KoinGraphActivity
                val tabState = fifth as f0_2
                val moduleState = third as t_2
                val definitionState = fourth as t_2
                val scope = p as LazyListScope
                val card = KoinGraphCardContent(activity, graph)
                // Each call adds one block after the ones before it, so the order of these calls
                // sets the order of rows on screen.
                LazyListScope.a(scope, null, a_2(-1811020726, card, true), 3)
                val intro = KoinGraphItemContent(activity, 0)
                LazyListScope.a(scope, null, a_2(1460338177, intro, true), 3)
                LazyListScope.a(scope, null, KoinGraphSingletons.header, 3)
                val stability = KoinGraphActivity.stability
                // A tab value of 0 lists modules and 1 lists definitions; any other value adds
                // nothing between the header and the footer.
                val tab = (tabState as V0_2).j()
                if (tab != 0) {
                    if (tab == 1) {
                        // With no definitions, the title and the item block are skipped and only
                        // the placeholder row is added.
                        if (graph.definitions.isEmpty()) {
                            // Placeholder shown when there is nothing to list
                            val empty = KoinGraphItemContent(activity, 1)
                            LazyListScope.a(scope, null, a_2(903235526, empty, true), 3)
                        } else {
                            val title = KoinGraphItemContent(activity, 2)
                            LazyListScope.a(scope, null, a_2(707221199, title, true), 3)
                            val definitions = graph.definitions
                            val keySelector = KeySelector(28)
                            val contentType = KoinGraphItemsDefault5.INSTANCE
                            // All definitions are added as one block of size rows; the key and the
                            // content type for each index come from wrappers over the same list.
                            val size = definitions.size
                            val keyForIndex = KoinGraphItemsDefault6(keySelector, definitions)
                            val contentTypeForIndex = KoinGraphItemsDefault7(contentType, definitions)
                            val itemContent = KoinGraphItemsDefault8(definitions, definitionState, activity)
                            val content = a_2(-632812321, itemContent, true)
                            (scope as g_2).t(size, keyForIndex, contentTypeForIndex, content)
                        }
                    }
                } else {
                    // Unlike the definitions tab, this tab has no empty check and no title row; an
                    // empty module list adds a zero-size block and then the end row.
                    val modules = graph.modules
                    val keySelector = KeySelector(27)
                    val contentType = KoinGraphItemsDefault1.INSTANCE
                    val size = modules.size
                    val keyForIndex = KoinGraphItemsDefault2(keySelector, modules)
                    val contentTypeForIndex = KoinGraphItemsDefault3(contentType, modules)
                    val itemContent = KoinGraphItemsDefault4(modules, moduleState, activity)
                    val content = a_2(-632812321, itemContent, true)
                    val intervals = scope as g_2
                    intervals.t(size, keyForIndex, contentTypeForIndex, content)
                    LazyListScope.a(intervals, null, KoinGraphSingletons.moduleListEnd, 3)
                }
                // The footer is added for every tab value, including values that match neither
                // branch.
                LazyListScope.a(scope, null, KoinGraphSingletons.footer, 3)
                // The list branch works only by adding rows to the scope, so it returns Unit.
                Unit
            }
        }
    }
}
