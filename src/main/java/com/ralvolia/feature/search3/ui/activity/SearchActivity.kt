/*
 * Hosts the Compose search screen and turns each event from SearchScreenState's event flow into an
 * action: a search through EetSearchService, a custom tab, another activity or feature intent, a
 * dialog or a launcher-role request, several of them logged to analytics first. Searches also
 * start from the launching intent in onCreate, from later intents in onNewIntent, and from speech
 * results returned through SearchActivityResultCallback kind 0; the offboarding questionnaire's
 * result returns through kind 1. Both result launchers and the launcher-role requester are created
 * during construction, before the activity starts. The voice broadcast receiver is registered in
 * onStart and unregistered in onStop, and the ad helper is destroyed in onDestroy.
 */
package com.ralvolia.feature.search3.ui.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognizerIntent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.ralvolia.core.search.service.EetSearchService
import com.ralvolia.feature.search2.ui.main.action.VoiceInteractionListener
import com.ralvolia.feature.search3.ui.screen.SearchScreen
import com.ralvolia.feature.search3.ui.screen.SearchContentViewModel
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SearchScreenUiEvent
import app.di3.KoinOwner
import config.AppFeatureFlags
import androidx.core.content.ContextCompat
import koin.KoinApp
import ads.nativead.NativeAdHolderFactory
import kotlinx.coroutines.launch
import app.launcher.DefaultLauncherRequester
import app.launcher.RoleManagerLauncherRequester
import app.launcher.SadHomeChooserIntentHandler
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.input.KoinContainer
import timber.log.Timber
import com.ralvolia.core.analytics.AnalyticsManager.logEvent
import android.net.Uri
import app.dallanix.ActionCardClickParams
import app.dispatch.SwitchFunction
import app.feature.AppFeatureResolver
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.ui.recyclerview.loop.helpers.AppFeatureUtils
import com.ralvolia.feature.search2.ui.main.DispatchingLambda
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search2.ui.post.SponsoredPostActivity
import com.ralvolia.feature.search2.ui.posts.SponsoredPostsActivity
import com.ralvolia.feature.search3.data.repository.SearchConfigRepositoryImpl
import com.ralvolia.feature.search3.ui.components.articles.NewsArticleItem
import com.ralvolia.feature.search3.ui.components.articles.SponsoredPostItem
import com.ralvolia.feature.search3.ui.screen.ActionCardClick
import com.ralvolia.feature.search3.ui.screen.AlertActionClick
import com.ralvolia.feature.search3.ui.screen.AlertDismissClick
import com.ralvolia.feature.search3.ui.screen.ArticleClick
import com.ralvolia.feature.search3.ui.screen.ArticleCtaClick
import com.ralvolia.feature.search3.ui.screen.ArticleImpression
import com.ralvolia.feature.search3.ui.screen.CpaOfferClick
import com.ralvolia.feature.search3.ui.screen.SearchSubmit
import com.ralvolia.feature.search3.ui.screen.SponsoredLinkClick
import com.ralvolia.feature.search3.ui.screen.SuggestItemClick

/**
 * Main Activity for the Search3 feature.
 * It hosts the Compose-based SearchScreen and orchestrates UI actions
 * based on events emitted by the SearchScreenState.
 */
class SearchActivity : ComponentActivity(), KoinOwner, VoiceInteractionListener {

    /**
     * Read by SearchActivityLambda for the "variant" analytics value, which is the current search
     * content's name or an empty string when there is none, and used here to dismiss alert
     * banners.
     */
    val searchModel: SearchContentViewModel by viewModel()
    /**
     * Source of the UI events collected in onCreate; it is a separate view model from searchModel,
     * and both are resolved through Koin.
     */
    private val viewModel: SearchScreenState by viewModel()

    /**
     * Koin builds the search service with this activity as its parameter; it runs every search
     * started here, from events, intents and speech results, and it opens the custom tabs.
     */
    val searchService: EetSearchService by inject { parametersOf(this@SearchActivity) }

    /**
     * Registered only between onStart and onStop, and only for the speech-recognition action.
     */
    private val voiceReceiver = VoiceInteractionReceiverImpl(this)

    /**
     * Registering in a field initializer runs during construction, before the activity reaches
     * STARTED, which registerForActivityResult requires; callback kind 0 searches for the first
     * recognized phrase.
     */
    private val speechLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchActivityResultCallback(this, 0))

    /**
     * Passed to the offboarding questionnaire; its kind 1 callback logs the outcome and then
     * requests the launcher role again, whatever the result code.
     */
    val offboardingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SearchActivityResultCallback(this, 1))

    /**
     * Chosen once at construction by the feature flag; every launcher-role request made here and
     * in the offboarding callback goes through this one instance.
     */
    val onboardingController: DefaultLauncherRequester = if (AppFeatureFlags.useRoleManager) {
        RoleManagerLauncherRequester(this)
    } else {
        SadHomeChooserIntentHandler(this)
    }

    /**
     * Created on first access. onDestroy always touches it, so it is created there at the latest.
     */
    // The screen's native ad loaders, destroyed with the activity as in the other activities that show ads.
    private val lifecycleHelper by lazy {
        NativeAdHolderFactory(3)
    }

    /**
     * Returns the shared container's Koin instance rather than one held by this activity.
     */
    override fun getKoin(): KoinApp = KoinContainer.koin()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the first composition already lays out behind the system
        // bars.
        enableEdgeToEdge()

        setContent {
            Column(Modifier.fillMaxSize()) {
                // The search, news and more pages; request_focus focuses the search field.
                SearchScreen(focusSearch = intent?.getBooleanExtra("request_focus", false) ?: false)
            }
        }

        // Observe events from the ViewModel
        lifecycleScope.launch {
            // Collected in lifecycleScope, so events are still handled while the activity is
            // stopped and collection ends only when it is destroyed; events run one at a time on
            // the main thread, so a slow handler delays the next.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is SearchScreenUiEvent.ExecuteUninstall -> {
                        // Because collection continues until destruction, an event can arrive
                        // while the activity is finishing; the dialog is shown only while the
                        // window is still usable.
                        if (!isFinishing && !isDestroyed) {
                            try {
                                // SearchActivityLambda kind 0 sets the uninstall message and both
                                // buttons on the builder; any exception while showing the dialog
                                // is logged and dropped.
                                alert(SearchActivityLambda(this@SearchActivity, 0)).show()
                            } catch (e: Exception) {
                                Timber.Forest.e(e, "Failed to show uninstall dialog: ${e.message}")
                            }
                        }
                    }
                    is SearchScreenUiEvent.RequestDefaultLauncher -> {
                        Timber.Forest.d("User tapped set-as-default; started=$event")
                        // Kind 1 adds a "variant" entry holding the current search content's name,
                        // or an empty string when there is none.
                        logEvent("default_launcher_event", SearchActivityLambda(this@SearchActivity, 1))
                        // The offboarding result callback repeats this request with false as the
                        // first argument.
                        onboardingController.requestRole(true, true, true)
                    }
                    is SearchScreenUiEvent.LaunchOffboardingQuestionnaire -> {
                        Timber.Forest.d("Launching Offboarding Questionnaire")
                        logEvent("offboarding_questionnaire_shown", SearchActivityLambda(this@SearchActivity, 2))
                        // The questionnaire's result returns through offboardingLauncher to
                        // SearchActivityResultCallback kind 1.
                        OffboardingConfig.startOffboardingForResult(
                            activity = this@SearchActivity,
                            launcher = offboardingLauncher,
                            forceOffboarding = false
                        )
                    }
                    is SearchScreenUiEvent.OpenLauncherSettings -> {
                        Timber.Forest.d("User tapped open launcher settings")
                        // Only the named useHomeSettings argument is given; the other parameters
                        // take requestRole's defaults.
                        onboardingController.requestRole(useHomeSettings = true)
                    }
                    is SearchScreenUiEvent.RequestVoiceSearchPermission -> {
                        Timber.Forest.d("SearchActivity: RequestVoiceSearchPermission event received (handled by Compose).")
                    }
                    // Blank text runs no search.
                    is SearchSubmit -> if (event.query.isNotBlank()) searchService.performSearch(event.query.trim(), EetSearchService.SEARCH_TYPE_INPUT)
                    is SuggestItemClick -> searchService.performSearch(event.item.text, when (event.item) {
                        is SearchHistorySuggestItem -> EetSearchService.SEARCH_TYPE_RECENT
                        is TrendingSearchSuggestItem -> EetSearchService.SEARCH_TYPE_TOPIC
                        else -> EetSearchService.SEARCH_TYPE_AUTOCOMPLETE
                    })
                    // A sponsored post whose target is "app" opens in SponsoredPostActivity, any other in a
                    // custom tab. A news article opens in a custom tab, above the headlines screen when
                    // that feature is present.
                    is ArticleClick -> when (val article = event.article) {
                        is SponsoredPostItem -> if (article.sponsoredPost.target == "app") {
                            // A fresh bundle is filled by SwitchFunction from the click event and
                            // then becomes the intent's extras.
                            val post = Intent(this@SearchActivity, SponsoredPostActivity::class.java).putExtras(Bundle().also { SwitchFunction(event, 28)(it) })
                            AppFeatureUtils.addLaunchFlags(post)
                            startActivity(post)
                        } else {
                            // Any target other than exactly "app", including an empty one, takes
                            // this branch, and the post's link is parsed as it stands.
                            searchService.launchCustomTab(Uri.parse(article.sponsoredPost.link))
                        }
                        is NewsArticleItem -> startActivities(listOfNotNull(
                            AppFeatureResolver.findFeatureIntent(this@SearchActivity, "headlines")?.putExtra("article_id", article.article.id)
                                ?.putExtra("category_id", article.article.category?.id)?.also { AppFeatureUtils.putLocation(it, f_2.E(this@SearchActivity)) },
                            searchService.createCustomTabsIntent().intent.setData(Uri.parse(article.article.pageUrl)),
                        ).toTypedArray())
                        else -> Unit
                    }
                    is ArticleImpression -> logEvent("article_shown") { DispatchingLambda(5, event, this@SearchActivity)(this) }
                    // "View more" of a section: the sponsored posts list, or the headlines of the news
                    // section's category.
                    is ArticleCtaClick -> {
                        // The tap is logged first, for either article type and even when no
                        // activity is started afterwards.
                        AnalyticsManager.logTapWith("view_more") { DispatchingLambda(9, this@SearchActivity, event)(this) }
                        // When findFeatureIntent finds no headlines feature for a news item, the
                        // tap is logged but nothing opens; other article types also open nothing.
                        when (val article = event.article) {
                            is SponsoredPostItem -> startActivity(Intent(this@SearchActivity, SponsoredPostsActivity::class.java))
                            is NewsArticleItem -> AppFeatureResolver.findFeatureIntent(this@SearchActivity, "headlines")
                                ?.putExtra("category_id", article.article.category?.id)?.let { startActivity(it) }
                            else -> Unit
                        }
                    }
                    is SponsoredLinkClick -> {
                        // The click is logged before the custom tab opens at the link's rurl,
                        // which is parsed without any check.
                        logEvent("quicklink_click") { DispatchingLambda(6, event, this@SearchActivity)(this) }
                        searchService.launchCustomTab(Uri.parse(event.link.rurl))
                    }
                    is ActionCardClick -> {
                        // The card's provider supplies the feature id for analytics and then
                        // handles the click itself, with this activity as context.
                        val card = event.card.actionCardProvider
                        AnalyticsManager.logTapWith("action_card") { ActionCardClickParams(card.featureId, event, this@SearchActivity)(this) }
                        card.onCardClicked(this@SearchActivity)
                    }
                    // The offer opens in the offers feature, which shows its details.
                    is CpaOfferClick -> {
                        // The tap is logged before the feature lookup, so it is recorded even when
                        // no "cpa" feature intent exists and nothing opens; otherwise the intent
                        // carries the entry-point flag, the offer and the location.
                        AnalyticsManager.logTapWith("cpa_offer") { DispatchingLambda(10, event, this@SearchActivity)(this) }
                        AppFeatureResolver.findFeatureIntent(this@SearchActivity, "cpa")?.let {
                            it.putExtra("is_from_entry_point", true).putExtra("offer", event.offer)
                            AppFeatureUtils.putLocation(it, f_2.E(this@SearchActivity))
                            startActivity(it)
                        }
                    }
                    is AlertActionClick -> {
                        // A banner without an actionUrl logs the tap and opens nothing.
                        AnalyticsManager.logTapWith("alert_banner_action") { DispatchingLambda(7, event, this@SearchActivity)(this) }
                        event.banner.actionUrl?.let { searchService.launchCustomTab(Uri.parse(it)) }
                    }
                    is AlertDismissClick -> {
                        // After logging, the banner's id goes to the config repository, which must
                        // be a SearchConfigRepositoryImpl for the cast on the next line to
                        // succeed.
                        AnalyticsManager.logTapWith("alert_banner_dismiss") { DispatchingLambda(8, event, this@SearchActivity)(this) }
                        (searchModel.searchConfigRepository as SearchConfigRepositoryImpl).dismissAlert(event.banner.id)
                    }
                    else -> Unit
                }
            }
        }

        // Only the launching intent is handled here, and only on first creation. Later intents
        // arrive through onNewIntent.
        if (savedInstanceState == null) {
            // Skipping this on recreation keeps a rotation or process restore from running the
            // same search again.
            intent?.let {
                handleIntent(it)
            }
        }
    }

    override fun onDestroy() {
        // Destroy lifecycle helper
        lifecycleHelper.destroyAll()

        super.onDestroy()
    }

    /**
     * Launches the speech-recognition intent; falls back to the default
     * behaviour if it cannot be launched.
     */
    override fun onLocalVoiceInteractionStarted() {
        try {
            // A free-form language model is requested; the recognized phrases come back through
            // SearchActivityResultCallback kind 0, which searches for the first one.
            val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                .putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
                )
            speechLauncher.launch(intent)
        } catch (e: Throwable) {
            Timber.Forest.e(e, "onLocalVoiceInteractionStarted: error launching recognizer intent")
            // Any Throwable from building or launching the intent, such as a missing recognizer
            // activity, is logged and the inherited implementation runs instead.
            super.onLocalVoiceInteractionStarted()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called, so getIntent still returns the launching intent; each new
        // intent is handled, even when it repeats an earlier one.
        handleIntent(intent)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        // Not exported, so other apps cannot deliver this action to the receiver; this
        // registration pairs with the unregister in onStop.
        ContextCompat.registerReceiver(this, voiceReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this call relies on the registration made in onStart.
        unregisterReceiver(voiceReceiver)
        super.onStop()
    }

    /**
     * Handle incoming intents for search actions
     */
    private fun handleIntent(intent: Intent) {
        // Handle search intent
        val query = intent.getStringExtra("query")?.trim()?.takeIf { it.isNotEmpty() }
            ?: intent.getStringExtra(Intent.EXTRA_PROCESS_TEXT)?.trim()

        // The query prefers a non-blank "query" extra and otherwise takes EXTRA_PROCESS_TEXT, also
        // trimmed; selected text that is only whitespace trims to empty and starts no search. For
        // example, " cats " in the query extra becomes "cats".
        if (!query.isNullOrEmpty()) {
            // An explicit "search_type" extra wins; otherwise the action's last dot-separated part
            // is lowercased and prefixed, so android.intent.action.PROCESS_TEXT gives
            // "action_process_text", and with neither the type becomes "intent".
            val searchType = intent.getStringExtra("search_type")
                ?: intent.action?.substringAfterLast('.')?.lowercase()?.let { action -> "action_$action" }

            Timber.Forest.d("handleIntent: performing search for query='$query', type='$searchType'")
            searchService.performSearch(query, searchType ?: "intent")
        } else if (intent.getBooleanExtra("launch_voice_recognition", false)) {
            // Handle voice recognition request
            Timber.Forest.d("handleIntent: launching voice recognition from intent extra")
            // Voice recognition starts only when the intent has no usable query; a query always
            // takes precedence over this flag.
            onLocalVoiceInteractionStarted()
        }
    }
}
