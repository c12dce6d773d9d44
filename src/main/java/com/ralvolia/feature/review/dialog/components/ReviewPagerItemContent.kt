/*
 * Renders one pager or list entry per call, with kind deciding both how data is read and what is
 * drawn. Kind 0 treats data as the item list and draws the image page for the given page index.
 * Kind 1 treats data as a three-argument provider callback, and any other kind treats it as a
 * two-argument item callback. Both of those remember a click action keyed on the callback, the
 * entry and its index, so the action is rebuilt only when one of them changes.
 */
package com.ralvolia.feature.review.dialog.components

import actions.ProviderAction
import androidx.compose.runtime.l_2
import androidx.compose.runtime.p_2
import androidx.compose.ui.graphics.v_2
import com.ralvolia.feature.mru.appwidget.ItemClickAction
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search2_alt_b.ui.main.components.ExpressiveIconSectionKt
import com.ralvolia.feature.search3.ui.components.misc.SuggestKeywordItemKt
import formatting.TitleFormatter
import providers.SearchProvider
import reviewpager.ReviewPagerKt

class ReviewPagerItemContent(
    val data: Any,
    val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 reads only p2 and p3, and page must be a valid index into data.
                val page = (p2 as Number).toInt()
                val composer = p3 as l_2
                ReviewPagerKt.ReviewDialogImagePage(
                    null,
                    (data as List<*>)[page] as HorizontalPagerItemModel,
                    composer,
                    0
                )
                return Unit
            }
            1 -> {
                val provider = p1 as SearchProvider
                val index = (p2 as Number).toInt()
                val composer = p3 as l_2
                val changed = (p4 as Number).toInt()
                val impl = composer as p_2
                impl.a0(-185997463)
                val onProviderClick = data as Function3<*, *, *>
                val invalid = impl.g(onProviderClick) or impl.i(provider) or
                    (((changed and 0x70) xor 0x30) > 32 && impl.e(index) || (changed and 0x30) == 32)
                var remembered = impl.N()
                if (invalid || remembered === androidx.compose.runtime.k.a) {
                    remembered = ProviderAction(onProviderClick, provider, index, 2)
                    impl.l0(remembered)
                }
                val action = remembered as Function1<*, *>
                impl.p(false)
                // Only the flag bits under 0xe are forwarded.
                ExpressiveIconSectionKt.ExpressiveIconSection(provider, action, impl, changed and 0xe)
                return Unit
            }
            else -> {
                val item = p1 as TrendingSearchSuggestItem
                val index = (p2 as Number).toInt()
                val composer = p3 as l_2
                val changed = (p4 as Number).toInt()
                val onItemClick = data as Function2<*, *, *>
                var dirty: Int
                // Missing item bits in changed are filled in from the composer. Bit 8 chooses i
                // over g for the comparison, and the result adds 4 if the item changed or 2 if it
                // did not; the index field likewise gets 32 or 16 from e(index).
                if ((changed and 6) == 0) {
                    val itemChanged = if ((changed and 8) == 0) {
                        (composer as p_2).g(item)
                    } else {
                        (composer as p_2).i(item)
                    }
                    dirty = (if (itemChanged) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as p_2).e(index)) 32 else 16)
                }
                // Masking with 0x93 must give 146 (0x92), which means bits 0x80, 0x10 and 0x2 are
                // set and bit 0x1 is clear. For example, changed = 0x80 with an unchanged item and
                // index becomes 0x92 and may skip, while a changed item sets 4 instead of 2,
                // giving 0x94, and forces drawing.
                if ((dirty and 0x93) == 146 && (composer as p_2).B()) {
                    composer.T()
                } else {
                    val icon = com.amplitude.android.utilities.f_2.G()
                    val title = TitleFormatter.format(item.topic.title)
                    val f = v_2.f
                    val color = v_2(f)
                    val impl = composer as p_2
                    impl.a0(2058349917)
                    // The action is rebuilt when the callback has changed, when the item bits read
                    // 4, when bit 8 is set and i(item) reports a change, or when the index bits
                    // read 32.
                    val invalid = impl.g(onItemClick) or
                        ((dirty and 0xe) == 4 || (dirty and 8) != 0 && impl.i(item)) or
                        ((dirty and 0x70) == 32)
                    var remembered = impl.N()
                    if (invalid || remembered === androidx.compose.runtime.k.a) {
                        remembered = ItemClickAction(onItemClick, item, index, 3)
                        impl.l0(remembered)
                    }
                    val onClick = remembered as Function0<*>
                    impl.p(false)
                    SuggestKeywordItemKt.SuggestKeywordItem2(icon, title, color, null, onClick, impl, 384, 8)
                }
                return Unit
            }
        }
    }
}
