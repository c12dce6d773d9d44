/*
 * Packs many small call sites into one Function2: each instance carries two captured objects, a
 * stored Int and a kind that picks one branch of invoke. Every branch except kind 2 treats p1 as a
 * Composer and composes one item or screen from the captured objects. Kind 2 instead takes a
 * loaded ad View from p2 and hands it to a NativeAdManager. Callers must pair each kind with the
 * argument types its branch casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.news.ui

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.action.ActionCardProvider
import app.content.Block
import com.ralvolia.feature.search3.ui.screen.AppFeatureInfo
import app.sponsored.SponsoredPostItem
import app.util.AppHelpers
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.customtabs.compose.CustomTabsManager
import com.ralvolia.core.search.data.model.SponsoredPost
import com.ralvolia.feature.search2_alt_b.ui.main.components.ActionCardsKt
import com.ralvolia.feature.search3.ui.screen.AppFeatureItem
import com.ralvolia.feature.search3.ui.screen.LorneVanItem
import com.ralvolia.news.core.ui.compose.search.TrendingSearchSuggestion
import com.ralvolia.news.core.ui.compose.search.TrendingSearchSuggestionItem
import com.ralvolia.news.core.ui.compose.trend.TrendingNewsViewModel
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel
import com.ralvolia.news.launcher.welcome.model.PreferredSource
import com.ralvolia.news.core.ui.compose.trend.TrendingNewsContent
import io.fentevan.ui.components.ArticleBlockList
import timber.log.Timber

/**
 * Shared two-argument callback; [kind] selects which call site it serves.
 * Most kinds re-invoke a composable with [value] as its changed flags.
 */
class ScreenContentLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val value: Int,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind at 10, which no numbered branch matches, so these instances always run the else
     * branch and render an article block list.
     */
    constructor(block: Block, onClick: Function1<*, *>, value: Int) : this(block, onClick, value, 10)

    /**
     * Every branch casts first, second, p1 and p2 without checks and returns Unit. A kind paired
     * with the wrong argument types fails with ClassCastException at the first cast that does not
     * match.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val post = first as SponsoredPost
                val onClick = second as () -> Unit
                // value or 1 forces the lowest flag bit on before updateChangedFlags adjusts it;
                // for example, a stored value of 6 becomes 7.
                val composer = p1 as Composer
                // A no-argument composable lambda takes a Composer and an Int of changed flags
                // when it runs, and the cast on the next line relies on that. Running it composes
                // SponsoredPostItem on the caller's composer.
                val content: @Composable () -> Unit = { SponsoredPostItem(post, onClick) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            1 -> {
                val source = first as PreferredSource
                // Because of type erasure, this cast only checks that second is a one-argument
                // function. A wrong parameter type surfaces later, when the toggle is called.
                val onToggle = second as (PreferredSource) -> Unit
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { AppHelpers.PreferredSourceItem(source, onToggle) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            // p1 is ignored here, and value is used as the ad's position rather than as changed
            // flags.
            2 -> {
                val adUnitId = first as String
                val manager = second as NativeAdManager
                val adView = p2 as View
                Timber.d("getAdView: ad loaded, $adUnitId")
                val position = value
                // The view is stored before onAdLoaded is told, so the entry for that position is
                // already set when the notice is made.
                manager.views[position] = adView
                manager.onAdLoaded(position)
                return Unit
            }
            3 -> {
                val urls = first as List<String>
                val onSessionReady = second as (Result<androidx.browser.customtabs.CustomTabsSession>) -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                // Unlike the other branches, this one takes its changed flags from p2 as given.
                val content: @Composable () -> Unit = { CustomTabsManager(urls, onSessionReady) }
                (content as (Composer, Int) -> Unit).invoke(composer, changed)
                return Unit
            }
            4 -> {
                val provider = first as ActionCardProvider
                val onAction = second as (Any?) -> Unit
                val composer = p1 as Composer
                // ActionCard is called directly with the composer and flags, without being wrapped
                // in a lambda first.
                ActionCardsKt.ActionCard(provider, onAction, composer, updateChangedFlags(value or 1))
                return Unit
            }
            5 -> {
                val photo = first as LorneVan
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                // The item is a source-level composable: it is composed through a composable lambda
                // run on this composer.
                val content: @Composable () -> Unit = { LorneVanItem(photo, onClick) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            6 -> {
                val feature = first as AppFeatureInfo
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                // The item is a source-level composable: it is composed through a composable lambda
                // run on this composer.
                val content: @Composable () -> Unit = { AppFeatureItem(feature, onClick) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            7 -> {
                val suggestion = first as TrendingSearchSuggestion
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { TrendingSearchSuggestionItem(suggestion, onClick) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            8 -> {
                // This is the one branch that passes a caller-supplied Modifier through to the
                // composable.
                val modifier = first as Modifier
                val viewModel = second as TrendingNewsViewModel
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { TrendingNewsContent(modifier, viewModel) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            9 -> {
                val viewModel = first as PreferredSourcesViewModel
                val onContinue = second as () -> Unit
                val composer = p1 as Composer
                val content: @Composable () -> Unit = { AppHelpers.WelcomeContent(viewModel, onContinue) }
                (content as (Composer, Int) -> Unit).invoke(composer, updateChangedFlags(value or 1))
                return Unit
            }
            else -> {
                // Catches kind 10 from the secondary constructor, as well as any kind below 0 or
                // above 9.
                val block = first as Block
                val onClick = second as (Any?) -> Unit
                val composer = p1 as Composer
                val changed = updateChangedFlags(value or 1)
                // Passes the empty Modifier companion, so this path gives the caller no way to
                // size or pad the list.
                val content: @Composable () -> Unit = { ArticleBlockList(block, onClick, Modifier) }
                (content as (Composer, Int) -> Unit).invoke(composer, changed)
                return Unit
            }
        }
    }
}
