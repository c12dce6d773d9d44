/*
 * Composes the review dialog body as one column node holding a header with the title and click
 * callback, a weighted pager, a button whose label follows buttonLabelState, then spacing and a
 * page indicator. The pager's key function and the button's click handler are remembered in
 * composer slots. They are rebuilt only when the values they capture change, so the same instances
 * survive recompositions with unchanged inputs. Each page renders items[page] through
 * ReviewPagerItemContent kind 0.
 */
package com.ralvolia.feature.review.dialog.components

import androidx.compose.foundation.layout.H0_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.pager.v_2
import androidx.compose.runtime.e1_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.q_2
import androidx.compose.ui.t_2
import button.ReviewButtonKt
import header.ReviewHeaderKt
import kotlinx.coroutines.CoroutineScope
import review.ReviewStrings
import reviewpager.ReviewPagerKt

class ReviewDialogContent(
    val modifier: t_2,
    val title: String,
    val onClick: () -> Unit,
    pagerState: androidx.compose.foundation.pager.b_2,
    val items: List<*>,
    val scope: CoroutineScope,
    val buttonLabelState: e1_2
) : Function2<Any?, Any?, Any?> {
    val pagerState: v_2 = pagerState

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as l_2
        // Masking the flags with 3 must give 2 before B() is asked: flags of 2 may skip through
        // T(), while flags of 3 or 0 always compose.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as p_2).B()) {
            composer.T()
        } else {
            val columnModifier = modifier.i0(H0_2.c)
            val columnPolicy = u_2.a(
                androidx.compose.foundation.layout.k.c,
                androidx.compose.ui.e_2.n,
                composer,
                48
            )
            val impl = composer as p_2
            val compositeKeyHash = impl.P
            val localMap = impl.m()
            val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            // Emit the column layout node
            impl.e0()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.o0()
            }
            androidx.compose.runtime.c_2.x(composer, columnPolicy, androidx.compose.ui.node.g_2.g)
            androidx.compose.runtime.c_2.x(composer, localMap, androidx.compose.ui.node.g_2.f)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
            if (impl.O || impl.N() != compositeKeyHash) {
                A3.b_2.A(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.x(composer, materialized, androidx.compose.ui.node.g_2.d)
            val title = this.title
            val onClick = this.onClick
            ReviewHeaderKt.ReviewDialogHeader(0, composer, null, title, onClick)
            if (!(1.0f > 0.0)) {
                x.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill set to true makes the pager take the space that the other
            // children leave.
            val element = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            impl.a0(-471954142)
            val items = this.items
            val itemsChanged = impl.i(items)
            var keyRemembered = impl.N()
            val empty = androidx.compose.runtime.k.a
            // The key is rebuilt when i(items) reports a change, or when the slot still holds the
            // empty marker k.a, as on the first pass; otherwise the stored instance is reused.
            if (itemsChanged || keyRemembered === empty) {
                keyRemembered = PagerItemKey(items, 0)
                impl.l0(keyRemembered)
            }
            val key = keyRemembered as Function1<*, *>
            impl.p(false)
            // Each page index p goes to ReviewPagerItemContent kind 0, which casts items[p] to
            // HorizontalPagerItemModel, so every item must be one and p must lie within the list.
            val pageContent = androidx.compose.runtime.internal.b_2.e(
                1551056309,
                ReviewPagerItemContent(items, 0),
                composer
            )
            val pagerState = this.pagerState
            androidx.compose.foundation.pager.d_2.a(
                pagerState, element, null, androidx.compose.foundation.pager.h_2.a, 0, 0.0f,
                null, null, false, false, key, null, null, null, pageContent, composer, 3072, 24576, 15348
            )
            val companion = q_2.a
            val buttonModifier = androidx.compose.foundation.layout.b_2.u(companion, 24f, 0.0f, 2)
            val labelState = buttonLabelState
            val label: String
            // Only the exact string "next" picks the next label; null or any other value yields
            // the got-it label. Each branch opens a group with its own key, and the shared
            // p(false) after it closes that group.
            if (labelState.value as String? == "next") {
                impl.a0(-471940979)
                label = org.slf4j.helpers.g_2.n0(composer, ReviewStrings.feature_review_next)
            } else {
                impl.a0(-471939217)
                label = org.slf4j.helpers.g_2.n0(composer, ReviewStrings.feature_review_got_it)
            }
            impl.p(false)
            // The raw state string is passed to the button alongside the resolved label.
            val value = labelState.value as String?
            impl.a0(-471934845)
            val stateChanged = impl.g(pagerState) or impl.i(items)
            val scope = this.scope
            // The handler is rebuilt if any of pagerState, items, scope or onClick has changed, or
            // if the slot is still empty.
            val invalid = stateChanged or impl.i(scope) or impl.g(onClick)
            var clickRemembered = impl.N()
            if (invalid || clickRemembered === empty) {
                clickRemembered = NextButtonClick(pagerState, items, scope, onClick)
                impl.l0(clickRemembered)
            }
            val onButtonClick = clickRemembered as Function0<*>
            impl.p(false)
            ReviewButtonKt.ReviewButton(buttonModifier, false, label, value, null, onButtonClick, composer, 6, 18)
            androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(companion, 12f))
            // The indicator receives the item count and whatever pagerState.j() returns, read on
            // each composition.
            ReviewPagerKt.ReviewIndicatorBox(items.size, pagerState.j(), 0L, 0L, composer, 0)
            androidx.compose.foundation.layout.b_2.e(composer, H0_2.e(companion, 8f))
            // Closes the column node opened by e0 above; the header, pager, button, spacers and
            // indicator all become its children.
            impl.p(true)
        }
        return Unit
    }
}
