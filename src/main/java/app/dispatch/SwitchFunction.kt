/*
 * Implements one Function1 whose integer kind selects one of many unrelated callbacks, each of
 * which casts the captured value and the argument p1 to the types that branch expects. Some
 * branches fill analytics parameter maps. Others update views after list, network or inset
 * changes, build the Koin module list, run database calls, or emit search cards into a lazy list.
 * The kind, the captured value and p1 must match: a wrong pairing throws ClassCastException at the
 * first cast. Most branches return Unit, but kinds 4, 17 and 21 return a value, and any kind
 * without its own branch falls into the SearchScreenContent branch.
 */
package app.dispatch

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ExploreHeaderBindingBase
import app.coremodules.CoreModuleDeclarations
import app.cpa.items.CpaCarouselItem
import app.cpa.items.CpaCategoryItem2
import app.sqlite.SqliteDatabase
import app.di2.AppDefinitionsLambda
import app.dsl.ModuleDsl
import app.featuremodules.FeatureModuleDeclarations
import app.insets.InsetsWithKeyboard
import app.listeners.NotifyItemChangedRunnable
import app.listeners.SearchResultsPresenter
import app.listeners.SearchSuggestPresenter
import app.news.ui.SearchCardContent
import app.res.Strings
import app.services.ServiceModules
import app.ui.spacing.HeightModel
import app.startup.StartupModules
import app.extensions.showToast
import app.news.topics.NewsTopicCatalog
import app.ui.binding.SearchActionCardsBinding
import units.dpToPx
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.network.lifecycle.PagedRequestViewModel
import com.ralvolia.core.ui.recyclerview.loop.helpers.getStartFrom
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.ui.CpaOffersActivity
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreFragment
import com.ralvolia.feature.cpa.ui.fragment.explore.ExploreUiState
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelCategoryFragment
import feature.items.AdapterItem
import com.ralvolia.feature.cpa.ui.fragment.tlc.TlcUiState
import com.ralvolia.feature.review.dialog.domain.models.Rating
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.data.model.SearchUiComponent
import com.ralvolia.feature.search3.ui.components.articles.SponsoredPostItem
import com.ralvolia.feature.search3.ui.screen.ArticleClick
import androidx.compose.foundation.lazy.LazyListScope
import com.ralvolia.news.launcher.NewsLauncherApp
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.TimeSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import timber.log.Timber

/**
 * Shared single-argument function whose behaviour is selected by [kind]; [captured] is the value the selected branch works on.
 */
class SwitchFunction(
    @JvmField val captured: Any,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {
    /**
     * The type of p1 depends on kind; for example, kinds 1 and 2 expect an Int position, and kinds
     * 25 and 26 expect a NetworkResult.
     */
    override fun invoke(p1: Any?): Any? {
        // Any kind without its own case, kind 0 included, reaches the else branch and therefore
        // needs a SearchScreenContent captured value.
        return when (kind) {
            // Kind 0 (a shrunk library holder's instance getter that no project code creates) is not
            // kept: its class is not part of the project.
            1 -> {
                val captured = captured as SearchResultsPresenter
                val position = p1 as Int
                Timber.d("onNotifyItemChanged: $position")
                // The notify step is posted to the history list, so it runs later from that view's
                // message queue rather than inside this call; if binding is null, the safe call
                // skips posting and the update is dropped.
                captured.binding?.historyList?.post(NotifyItemChangedRunnable(captured, position, 0))
                Unit
            }
            2 -> {
                val captured = captured as SearchSuggestPresenter
                val position = p1 as Int
                Timber.d("onNotifyItemChanged: $position")
                // This matches kind 1 but targets the results list and passes 1 instead of 0 as
                // the runnable's last argument.
                captured.binding?.resultsList?.post(NotifyItemChangedRunnable(captured, position, 1))
                Unit
            }
            3 -> {
                val captured = captured as RemoteMessage
                val logMap = p1 as MutableMap<String, Any?>
                // The message must have a non-null from value; otherwise the !! throws before any
                // key is written.
                logMap["topic"] = captured.from!!
                logMap["message_id"] = captured.messageId ?: ""
                logMap["priority"] = captured.priority
                logMap["sent_time"] = captured.sentTime
                Unit
            }
            4 -> {
                val captured = captured as NewsTopicCatalog
                val rawRegionTopics = p1 as Result<Any?>
                // A failed result clears the stored "search2.content.user_topics" entry through
                // the object K returns, inside runCatching, so any exception from the removal is
                // swallowed.
                if (rawRegionTopics.exceptionOrNull() != null) {
                    Result.runCatching {
                        com.bumptech.glide.d_2.K(captured.appContext).remove("search2.content.user_topics")
                    }
                }
                (rawRegionTopics.getOrNull() as String?)?.split(",")?.filter { it.isNotEmpty() } ?: captured.regionTopics
            }
            5 -> {
                val captured = captured as Context
                val map = p1 as MutableMap<String, Any?>
                // This records where the flow started and marks the destination as home settings.
                map["start_from"] = com.amplitude.android.utilities.f_2.E(captured)
                map["destination"] = "home_settings"
                Unit
            }
            6 -> {
                val captured = captured as Uri
                // Fills the deep link analytics event's parameters with the opened URI.
                val logMap = p1 as MutableMap<String, Any?>
                logMap["uri"] = captured.toString()
                Unit
            }
            7 -> {
                val captured = captured as SearchActionCardsBinding
                val req = p1 as SearchRequest
                // The action cards row is shown only when sourceId is null or empty; for example,
                // sourceId "x" hides the row and "" shows it.
                captured.actionCardsRow.visibility = if (req.sourceId.isNullOrEmpty()) View.VISIBLE else View.GONE
                Unit
            }
            8 -> {
                val captured = captured as NewsLauncherApp
                val koinConfigBuilder = p1 as KoinApplication
                // This registers the application as the Android Context in Koin, and the list
                // below is then handed to modules() in the order written.
                koinConfigBuilder.androidContext(captured)
                val modules = listOf(
                    ModuleDsl.module(CoreModuleDeclarations(26), false),
                    ModuleDsl.module(CoreModuleDeclarations(27), true),
                    ModuleDsl.module(CoreModuleDeclarations(28), true),
                    // UserDataStore and AuthHelper (NewsOnboardingActivity's Google sign-in).
                    ModuleDsl.module(CoreModuleDeclarations(29), false),
                    ModuleDsl.module(FeatureModuleDeclarations(0), false),
                    ModuleDsl.module(StartupModules(), false),
                    ModuleDsl.module(ServiceModules(), false),
                    ModuleDsl.module(FeatureModuleDeclarations(5), true),
                    ModuleDsl.module(FeatureModuleDeclarations(7), false),
                    ModuleDsl.module(FeatureModuleDeclarations(18), false),
                    ModuleDsl.module(FeatureModuleDeclarations(23), false),
                    ModuleDsl.module(FeatureModuleDeclarations(27), false),
                    ModuleDsl.module(FeatureModuleDeclarations(26), false),
                    ModuleDsl.module(AppDefinitionsLambda(4), false),
                    ModuleDsl.module(AppDefinitionsLambda(0), false),
                    ModuleDsl.module(FeatureModuleDeclarations(13), false)
                )
                // With INFO logging on, modules() also logs how many definitions were started and
                // how long loading took.
                koinConfigBuilder.modules(modules)
                Unit
            }
            17 -> {
                val captured = captured as ContentValues
                val database0 = p1 as SqliteDatabase
                // This returns whatever insert returns, instead of Unit.
                database0.insert(captured)
            }
            18 -> {
                val captured = captured as Array<Any?>
                val database2 = p1 as SqliteDatabase
                // The captured array is passed whole to execSQLWithArgs, and the database supplied
                // as p1 runs it.
                database2.execSQLWithArgs(captured)
                Unit
            }
            19 -> {
                val captured = captured as Task<*>
                val map = p1 as MutableMap<String, Any?>
                // isSuccessful is true only for a task that completed without failure or
                // cancellation, so a failed or cancelled task records false.
                map["result"] = captured.isSuccessful
                Unit
            }
            21 -> {
                val captured = captured as PagedRequestViewModel<*, *>
                // Returns the view model's response instead of Unit; p1 is ignored.
                captured.response
            }
            22 -> {
                val captured = captured as CpaInstallEntity
                val logMap = p1 as MutableMap<String, Any?>
                logMap["id"] = captured.id
                // item_id holds the package name, not a second copy of the id.
                logMap["item_id"] = captured.packageName
                Unit
            }
            23 -> {
                val captured = captured as ExploreHeaderBindingBase
                val insets = p1 as InsetsWithKeyboard
                val WindowInsetsCompat2 = captured.container
                // container is the bottom_bar view. The cast throws if its parent does not use margin layout params;
                // assigning layoutParams back requests a new layout so the margin takes effect.
                val MarginLayoutParams = WindowInsetsCompat2.layoutParams as ViewGroup.MarginLayoutParams
                // The bottom margin takes the inset's bottom value directly; for example, a bottom
                // of 0 places the bar flush with the parent's bottom edge.
                MarginLayoutParams.bottomMargin = insets.bottom
                WindowInsetsCompat2.layoutParams = MarginLayoutParams
                Unit
            }
            24 -> {
                val captured = captured as CpaOffersActivity
                val intent = p1 as MutableMap<String, Any?>
                // start_from is read from the Intent that launched this activity.
                intent["start_from"] = captured.intent.getStartFrom()
                Unit
            }
            25 -> {
                val captured = captured as ExploreFragment
                val networkResult = p1 as NetworkResult<*>
                Timber.d("getExploreUiState: loadState=$networkResult")
                // The progress bar is visible only while loading; success and error both hide it.
                captured.binding.progressBar.visibility = if (networkResult is Loading) View.VISIBLE else View.GONE
                if (networkResult is NetworkSuccess) {
                    val exploreState = networkResult.data as ExploreUiState
                    // This passes the offers and categories of the loaded state to the fragment,
                    // which then fills its sections.
                    captured.submitSections(exploreState.offers, exploreState.categories)
                } else {
                    if (networkResult is ErrorState) {
                        Timber.e(networkResult.error, "getExploreUiState: ${networkResult.error.message}")
                        // requireActivity throws IllegalStateException if the fragment is no
                        // longer attached when the error arrives.
                        val FragmentActivity = captured.requireActivity()
                        FragmentActivity.showToast(Strings.toast_an_error_occurred)
                    }
                }
                Unit
            }
            26 -> {
                val captured = captured as TopLevelCategoryFragment
                val networkResult2 = p1 as NetworkResult<*>
                // The progress bar is visible only while loading; success and error both hide it.
                captured.binding.progressBar.visibility = if (networkResult2 is Loading) View.VISIBLE else View.GONE
                if (networkResult2 is NetworkSuccess) {
                    val tlcState = networkResult2.data as TlcUiState
                    val offers = tlcState.offers
                    val categories = tlcState.chips
                    // An empty offers list submits nothing, so the banner adapter keeps whatever
                    // list it showed before.
                    if (offers.isNotEmpty()) {
                        // The banner list is always two items: one carousel holding every offer,
                        // followed by a spacer of height dpToPx(0).
                        captured.bannerAdapter.submitList(listOf(CpaCarouselItem(offers, captured), HeightModel(dpToPx(0))))
                    }
                    if (categories.isNotEmpty()) {
                        // The list is presized to the number of categories, with one item per
                        // chips map entry, built in the map's iteration order.
                        val list = ArrayList<AdapterItem>(categories.size)
                        for (entry in categories.entries) {
                            // Each chip key must be a String and each value a List of CpaOffer, or
                            // the casts throw.
                            val category = entry.key as String
                            list.add(CpaCategoryItem2(category, entry.value as List<CpaOffer>, captured))
                        }
                        // list + spacer builds a new list, so the submitted list ends with a
                        // zero-height HeightModel after the category items.
                        captured.offersAdapter.submitList(list + HeightModel(dpToPx(0)))
                    }
                } else {
                    if (networkResult2 is ErrorState) {
                        // Errors are logged with their throwable, and the user sees a generic
                        // toast; any other result only updates the progress bar.
                        Timber.e(networkResult2.error, "getUiState: ${networkResult2.error.message}")
                        val FragmentActivity2 = captured.requireActivity()
                        FragmentActivity2.showToast(Strings.toast_an_error_occurred)
                    }
                }
                Unit
            }
            27 -> {
                val captured = captured as Rating
                val map2 = p1 as MutableMap<String, Any?>
                // The result key holds the rating's score.
                map2["result"] = captured.score
                Unit
            }
            28 -> {
                val captured = captured as ArticleClick
                val bundle = p1 as Bundle
                // The clicked article must be a SponsoredPostItem, or this cast throws before
                // anything is put into the bundle.
                val sponsoredPost = (captured.article as SponsoredPostItem).sponsoredPost
                // The receiving side must read the parcelable under the same "post" key.
                bundle.putParcelable("post", sponsoredPost)
                Unit
            }
            else -> {
                val captured = captured as SearchScreenContent
                val lazyListScope = p1 as LazyListScope
                // seen holds ids already taken, so for ids [a, b, a, c] only the first a is kept
                // and the output is a, b, c in their original order.
                val seen = HashSet<Any?>()
                val destination = ArrayList<SearchUiComponent>()
                // Components with a repeated id are skipped so that every lazy item key is unique
                for (element in captured.components) { if (seen.add((element as SearchUiComponent).id)) { destination.add(element) } }
                destination.forEachIndexed { _, item ->
                    lazyListScope.item(key = item.id) { SearchCardContent(item, 10)(this) }
                }
                Unit
            }
        }
    }
}
