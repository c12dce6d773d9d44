/*
 * Turns a two-argument call into one of several fixed calls chosen by kind, passing on the two
 * values captured at construction. Kinds 0 to 10 treat the first call argument as the Composer and
 * ignore the second. Kind 11 instead passes both call arguments on. Only kind 11 returns a
 * computed value, and all other kinds return Unit.
 */
package searchui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.c_2
import androidx.compose.ui.Modifier
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.debug.CollectionItemInfo
import com.ralvolia.feature.debug.KoinDebugGraph
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import com.ralvolia.feature.review.dialog.screens.faq.FaqScreens
import com.ralvolia.feature.search2_alt_b.ui.main.components.ActionCardsKt
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.news.core.ui.compose.location.LocationComposablesKt
import com.ralvolia.news.core.ui.compose.location.PreviewLocationViewModel
import com.ralvolia.news.core.ui.compose.search.NewsSourceSuggestion
import com.ralvolia.news.core.ui.compose.search.SearchInputContentKt
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import location.LocationItem
import org.koin.core.definition.Kind
import pager.AppUtils

// Re-invokes a composable with its two captured arguments, chosen by kind; kind 11 collects coroutine context elements.
class ComposeLambda(private val first: Any?, private val second: Any?, changed: Int, private val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Builds the kind 11 form from a context array and an index holder, with change flags 0.
     */
    constructor(elements: Array<CoroutineContext?>, index: Ref.IntRef) : this(elements, index, 0, 11)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each branch casts the captured values to the types its target needs, so a kind paired
        // with mismatched values throws ClassCastException.
        when(kind) {
            // Kind 0 draws the alert banner view for the captured banner and screen state.
            0 -> ViewUtils2.AlertBannerView(first as AlertBanner, second as SearchScreenState, p1 as Composer, c_2.C(1))
            1 -> (first as KoinGraphActivity).KindItem(second as Kind, p1 as Composer, c_2.C(1))
            2 -> (first as KoinGraphActivity).normalize(second as CollectionItemInfo, p1 as Composer, c_2.C(1))
            3 -> (first as KoinGraphActivity).collectClasses(second as KoinDebugGraph, p1 as Composer, c_2.C(1))
            4 -> (first as KoinGraphActivity).ActionButton(second as Function0<Unit>, p1 as Composer, c_2.C(1))
            5 -> AppUtils.HorizontalPagerItem(first as Modifier, second as HorizontalPagerItemModel, p1 as Composer, c_2.C(1))
            6 -> FaqScreens.FaqHeader(first as Modifier, second as Function0<Unit>, p1 as Composer, c_2.C(1))
            7 -> ActionCardsKt.ActionCards(first as List<Any?>, second as Function3<Any?, Any?, Any?, Unit>, p1 as Composer, c_2.C(1))
            8 -> LocationComposablesKt.LocationRow(first as LocationItem, second as Function0<Unit>, p1 as Composer, c_2.C(1))
            9 -> LocationComposablesKt.LocationPreview(first as LocationItem, second as PreviewLocationViewModel, p1 as Composer, c_2.C(1))
            10 -> SearchInputContentKt.SearchInput(first as NewsSourceSuggestion, second as Function0<Unit>, p1 as Composer, c_2.C(1))
            // Returns at once with the call's result and skips the Unit return below. Here p1 must
            // be Unit and p2 a context element.
            11 -> return CombinedContext.c(first as Array<CoroutineContext?>, second as Ref.IntRef, p1 as Unit, p2 as CoroutineContext.Element)
            else -> androidx.credentials.n_2.e(first as Function0<Unit>, second as Function0<Unit>, p1 as Composer, c_2.C(1))
        }
        // Reached by every branch except kind 11, including the fallback for any kind outside 0 to
        // 11.
        return Unit
    }
}
